/*
 * Handles the token deregistration result by clearing the loading flag and logging the outcome,
 * then logs the user out and posts an empty main state.
 */
package app.ui.main

import galrerio.cloud.app.ui.main.MainViewModel

import timber.log.Timber

import app.api.state.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutCollector(
  private val viewModel: MainViewModel
) : FlowCollector<ApiState<String>> {
  override suspend fun emit(value: ApiState<String>) {
    viewModel.postLoading(false)
    when {
      value.success -> {
        Timber.d("deregisterToken success")
      }
      !value.success -> {
        Timber.d("deregisterToken error")
      }
    }

    // Logout and the empty state run whether deregistration succeeded or failed; only the log
    // message differs.
    viewModel.userRepository.logout()
    viewModel.postState(MainEmptyViewState())
  }
}
