package app.ui.login.base

class InitializeLoginCoroutine(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        val username = viewModel.repository.getAppPreferences().getUsername()
        val password = viewModel.repository.getAppPreferences().getPassword()

        val state = LoginInitViewState(username, password)
        viewModel.postState(state)
    }
}
