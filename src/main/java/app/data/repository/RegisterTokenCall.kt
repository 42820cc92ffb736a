/*
 * Registers the device's push token: callApi sends the stored FCM token, the stored authorization
 * and the session doctor's id through doctorService.registerToken, and returns its raw response.
 */
package app.data.repository

import app.api.state.ApiCall
import app.di.AppSession
import galrerio.cloud.app.data.remote.body.RegisterTokenBody
import retrofit2.Response

class RegisterTokenCall(private val repository: UserRepository2) :
    ApiCall<String>() {

    override suspend fun callApi(): Response<String> {
        // A missing authorization or FCM token becomes an empty string, and the request is sent
        // anyway.
        val token = repository.appPreferences.getAuthorization().orEmpty()
        val fcmToken = repository.appPreferences.getFcmToken().orEmpty()
        // With no doctor in the session, User_ID is sent as null.
        val doctor = AppSession.doctor
        return repository.doctorService.registerToken(
            authorization = token,
            registerTokenBody = RegisterTokenBody(
                User_ID = doctor?.id,
                Token = fcmToken
            )
        )
    }
}
