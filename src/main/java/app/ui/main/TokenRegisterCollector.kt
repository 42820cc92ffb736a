/*
 * Logs whether token registration succeeded, and posts nothing to any view model on either
 * outcome.
 */
package app.ui.main

import timber.log.Timber

import app.api.state.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class TokenRegisterCollector : FlowCollector<ApiState<String>> {
  override suspend fun emit(value: ApiState<String>) {
    when {
      value.success -> {
        Timber.d("registerToken success")
      }
      !value.success -> {
        Timber.d("registerToken error")
      }
    }
  }
}
