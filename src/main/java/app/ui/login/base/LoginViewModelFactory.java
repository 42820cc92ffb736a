/*
 * Builds LoginViewModel instances for the view-model factory machinery from a Provider of the user
 * repository.
 */
package app.ui.login.base;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.repository.UserRepository2;

import galrerio.cloud.app.ui.login.LoginViewModel;

import javax.inject.Provider;

public final class LoginViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<UserRepository2> repositoryProvider;

    public LoginViewModelFactory(Provider<UserRepository2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Ignores the SavedStateHandle and gets the repository from the provider at each call.
     */
    @Override
    public ViewModel create(SavedStateHandle saveState) {
        return new LoginViewModel(repositoryProvider.get());
    }

}
