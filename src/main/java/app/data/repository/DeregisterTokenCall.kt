/*
 * Reads the stored authorization and push token and pairs the token with the session doctor's id
 * in a RegisterTokenBody. It then sends both to the doctor service's deregister endpoint, and
 * ApiCall turns the response into one ApiState.
 */
package app.data.repository

import app.api.state.ApiCall
import app.di.AppSession
import galrerio.cloud.app.data.remote.body.RegisterTokenBody
import retrofit2.Response

// Deregisters this device's push token for the current doctor.
class DeregisterTokenCall(
    private val repository: UserRepository2
) : ApiCall<String>() {

    override suspend fun callApi(): Response<String> {
        val authorization = repository.appPreferences.getAuthorization().orEmpty()
        val deviceToken = repository.appPreferences.getFcmToken().orEmpty()

        // With no doctor in AppSession the body carries a null id; a missing token or
        // authorization is sent as an empty string.
        val body = RegisterTokenBody(AppSession.doctor?.id, deviceToken)

        // The authorization travels as its own argument, apart from the body.
        return repository.doctorService.deregisterToken(authorization, body)
    }
}
