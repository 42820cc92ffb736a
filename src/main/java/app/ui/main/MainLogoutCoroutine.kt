/*
 * Deregisters the token and lets LogoutCollector finish the logout on this view model.
 */
package app.ui.main

import galrerio.cloud.app.ui.main.MainViewModel

import app.data.repository.DeregisterTokenCall

internal suspend fun MainViewModel.logoutCoroutine() {
  DeregisterTokenCall(userRepository).call().collect(LogoutCollector(this))
}
