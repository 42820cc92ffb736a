package app.ui.main

import app.api.state.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class TokenRegisterCollector : FlowCollector<ApiState<String>> {
  override suspend fun emit(value: ApiState<String>) {
    // Success and failure differ only in the message. Neither changes the screen.
    when {
      value.success -> {
        r.a.a.d.a("registerToken success")
      }
      !value.success -> {
        r.a.a.d.a("registerToken error")
      }
    }
  }
}
