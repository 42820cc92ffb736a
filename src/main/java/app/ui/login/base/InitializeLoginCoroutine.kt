/*
 * Reads the saved username and password from app preferences and posts them to the login view
 * model as its initial state.
 */
package app.ui.login.base

import galrerio.cloud.app.ui.login.LoginViewModel

class InitializeLoginCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        val username = viewModel.userRepository.appPreferences.getAuthUsername()
        val password = viewModel.userRepository.appPreferences.getAuthPassword()

        val state = LoginInitViewState(username, password)
        viewModel.postState(state)
    }
}
