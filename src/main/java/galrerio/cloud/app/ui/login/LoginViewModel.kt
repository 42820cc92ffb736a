package galrerio.cloud.app.ui.login

import galrerio.cloud.app.data.repository.UserRepository
import app.ui.base.BaseViewModel

/**
 * userRepository is public so LoginActivity can call login() directly from the view model's scope.
 */
class LoginViewModel(
    val userRepository: UserRepository,
) : BaseViewModel()
