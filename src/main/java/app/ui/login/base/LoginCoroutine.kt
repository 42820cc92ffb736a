/*
 * Logs a doctor in and reports the outcome through the login view model. Invoking it builds an
 * authorization value and collects the repository's doctor flow with DoctorCollector. The
 * collector clears loading, then posts either an error or, after saving the credentials and
 * filling AppSession, a success state.
 */
package app.ui.login.base

import app.api.state.ApiState
import galrerio.cloud.app.data.model.Doctor
import app.di.AppSession
import app.ui.base.ErrorViewState
import galrerio.cloud.app.ui.login.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector
import okio.ByteString.Companion.encode
import java.nio.charset.StandardCharsets

class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String
) {

    suspend operator fun invoke() {
        // The credentials are joined as username:password, encoded as ISO-8859-1 bytes,
        // Base64-encoded, and placed after the scheme word and a space.
        val authorization = "userpassappdr" +
                " " + "$username:$password".encode(StandardCharsets.ISO_8859_1).base64()
        viewModel.userRepository.getDoctor(authorization).collect(DoctorCollector())
    }

    inner class DoctorCollector : FlowCollector<ApiState<Doctor>> {
        override suspend fun emit(value: ApiState<Doctor>) {
            viewModel.postLoading(false)

            if (value.success) {
                val doctor = value.data
                // A successful response still posts an error when the doctor is null or its
                // practice list is null or empty.
                if (doctor?.doctorPracticeInfos.isNullOrEmpty()) {
                    viewModel.stateLiveData.postValue(ErrorViewState(Throwable("Not found doctorPracticeInfos")))
                } else {
                    viewModel.userRepository.saveAuthorization(username, password)
                    AppSession.doctor = doctor!!.copy()
                    AppSession.setTenantFromUsername(username)

                    val state = LoginSuccessViewState(doctor)
                    viewModel.postState(state)
                }
            } else {
                viewModel.postError(value.error)
            }
        }
    }
}
