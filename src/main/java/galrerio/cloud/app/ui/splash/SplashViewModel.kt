/*
 * Splash view model that holds the user repository on top of BaseViewModel.
 */
package galrerio.cloud.app.ui.splash

import app.data.repository.UserRepository2
import app.ui.base.BaseViewModel

class SplashViewModel(
    val userRepository: UserRepository2
) : BaseViewModel() {

}
