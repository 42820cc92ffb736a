/*
 * Builds a RequisitionViewModel on each create call, passing it whatever UserRepository2 the
 * injected provider returns at that moment; the SavedStateHandle argument is not used.
 */
package app.requisition.download;

import galrerio.cloud.app.ui.requisition.RequisitionViewModel;

import app.data.repository.UserRepository2;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;


public final class RequisitionViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<UserRepository2> repositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The repository is fetched at each create, not held by the factory.
        return new RequisitionViewModel(this.repositoryProvider.get());
    }

    public RequisitionViewModelFactory(Provider<UserRepository2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
