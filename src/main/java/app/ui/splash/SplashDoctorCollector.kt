/*
 * Turns the doctor lookup result into splash state: failures and doctors without practice info
 * become errors, and otherwise the doctor goes into the session and is posted.
 */
package app.ui.splash

import app.api.state.ApiState
import galrerio.cloud.app.data.model.Doctor
import app.di.AppSession
import app.ui.base.ErrorViewState
import galrerio.cloud.app.ui.splash.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SplashDoctorCollector(
  private val viewModel: SplashViewModel
) : FlowCollector<ApiState<Doctor>> {

  override suspend fun emit(value: ApiState<Doctor>) {
    if (value.success) {
      // Null data also counts as empty here, so a success without a doctor is posted as an error.
      if (value.data?.doctorPracticeInfos.isNullOrEmpty()) {
        viewModel.stateLiveData.postValue(ErrorViewState(Throwable("Not found doctorPracticeInfos")))
      } else {
        AppSession.doctor = value.data?.copy()

        // The tenant is set only when a username is stored.
        viewModel.userRepository.appPreferences.getAuthUsername()?.let {
          AppSession.setTenantFromUsername(it)
        }

        viewModel.postState(SplashViewState(value.data))
      }
    } else {
      viewModel.postError(value.error)
    }
  }
}
