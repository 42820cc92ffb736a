/*
 * Starts token registration and hands each result to a collector that only logs it.
 */
package app.ui.main

import galrerio.cloud.app.ui.main.MainViewModel

import app.data.repository.RegisterTokenCall

internal suspend fun MainViewModel.initializeCoroutine() {
  RegisterTokenCall(userRepository).call().collect(TokenRegisterCollector())
}
