/*
 * Exposes its UserRepository2 publicly so LoginActivity can read stored credentials.
 */
package galrerio.cloud.app.ui.login

import app.data.repository.UserRepository2
import app.ui.base.BaseViewModel

class LoginViewModel(
    val userRepository: UserRepository2,
) : BaseViewModel()
