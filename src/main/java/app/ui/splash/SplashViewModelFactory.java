/*
 * Builds a SplashViewModel from the repository provider and ignores the SavedStateHandle. Each
 * create asks the provider again; with AppComponent's provider that returns the one shared
 * UserRepository2.
 */
package app.ui.splash;

import galrerio.cloud.app.ui.splash.SplashViewModel;

import app.data.repository.UserRepository2;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class SplashViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<UserRepository2> viewModelProvider;

    public SplashViewModelFactory(Provider<UserRepository2> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new SplashViewModel(viewModelProvider.get());
    }
}
