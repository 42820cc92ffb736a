/*
 * Builds a MainViewModel from the repository provider and ignores the SavedStateHandle. Each
 * create asks the provider again; with AppComponent's provider that returns the one shared
 * UserRepository2.
 */
package app.ui.main;

import app.data.repository.UserRepository2;

import galrerio.cloud.app.ui.main.MainViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class MainViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<UserRepository2> viewModelProvider;

    public MainViewModelFactory(Provider<UserRepository2> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new MainViewModel(viewModelProvider.get());
    }
}
