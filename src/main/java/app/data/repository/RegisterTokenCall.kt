package app.data.repository

import app.api.state.ApiCall
import app.di.AppSession
import galrerio.cloud.app.data.remote.body.RegisterTokenBody
import q.a0

class RegisterTokenCall(private val repository: UserRepository2) :
    ApiCall<String>() {

    override suspend fun callApi(): a0<String> {
        // Missing stored tokens become empty strings, and the request is still sent.
        val token = repository.appPreferences.getAuthorization().orEmpty()
        val fcmToken = repository.appPreferences.getFcmToken().orEmpty()
        // With no doctor in the session, professionId is sent as null.
        val doctor = AppSession.doctor
        return repository.doctorService.registerToken(
            token = token,
            body = RegisterTokenBody(
                professionId = doctor?.id,
                fcmToken = fcmToken
            )
        )
    }
}
