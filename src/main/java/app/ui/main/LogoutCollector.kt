package app.ui.main

import app.api.state.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutCollector(
  private val viewModel: MainViewModel
) : FlowCollector<ApiState<String>> {
  override suspend fun emit(value: ApiState<String>) {
    // Loading is cleared first, on every outcome.
    viewModel.postLoading(false)
    when {
      value.success -> {
        r.a.a.d.a("deregisterToken success")
      }
      !value.success -> {
        r.a.a.d.a("deregisterToken error")
      }
    }

    // Local logout and the empty state run on success and error alike, so a failed deregister
    // still signs the user out.
    viewModel.userRepository.logout()
    viewModel.postState(MainEmptyViewState())
  }
}
