/*
 * Builds HistoryDialogViewModel instances for the view-model factory machinery, taking the
 * repository from an injected Provider rather than holding one directly.
 */
package app.di.dialog;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.repository.UserRepository2;

import galrerio.cloud.app.ui.dialog.history.HistoryDialogViewModel;

import javax.inject.Provider;

public final class HistoryDialogViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<UserRepository2> repositoryProvider;

    public HistoryDialogViewModelFactory(Provider<UserRepository2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Ignores the SavedStateHandle and gets a repository from the provider at each call.
     */
    @Override
    public ViewModel create(SavedStateHandle saveState) {
        return new HistoryDialogViewModel(repositoryProvider.get());
    }
}
