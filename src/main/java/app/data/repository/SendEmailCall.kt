/*
 * Queues document docId with a message for the email id list through queuePdfGeneration, using the
 * stored token and the session doctor's first practice entry.
 */
package app.data.repository

import app.api.state.ApiCall
import app.di.AppSession
import galrerio.cloud.app.data.remote.body.SendEmailBody
import retrofit2.Response

class SendEmailCall(
    private val repository: UserRepository2, private val docId: Int,
    private val emails: List<Int>, private val message: String
) : ApiCall<String>() {

    override suspend fun callApi(): Response<String> {
        val token = repository.appPreferences.getAuthorization().orEmpty()
        val doctor = AppSession.doctor
        // Ids fall back to 0 when missing.
        val practiceId = doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0
        val doctorId = doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        // Unlike RequestDownloadPdfCall, the body's first argument is 1, the fifth is null and
        // message fills the sixth.
        return repository.doctorService.queuePdfGeneration(
            authorization = token,
            timezoneOffset = -120,
            practiceId = practiceId,
            doctorId = doctorId,
            sendEmailBody = SendEmailBody(
                1,
                docId,
                0,
                emails,
                null,
                message,
                true
            )
        )
    }
}
