/*
 * Queues PDF generation of document docId for the email id list, authorized by the stored token
 * and scoped to the practice and doctor ids of the session doctor's first practice entry.
 */
package app.data.repository

import app.api.state.ApiCall
import app.di.AppSession
import galrerio.cloud.app.data.remote.body.SendEmailBody
import retrofit2.Response

class RequestDownloadPdfCall(
    private val repository: UserRepository2, private val docId: Int,
    private val emails: List<Int>
) : ApiCall<String>() {

    override suspend fun callApi(): Response<String> {
        val token = repository.appPreferences.getAuthorization().orEmpty()
        val doctor = AppSession.doctor
        // Each id becomes 0 when any link is null.
        val practiceId = doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0
        val doctorId = doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        // The body carries no message and null in its first slot.
        return repository.doctorService.queuePdfGeneration(
            authorization = token,
            timezoneOffset = -120,
            practiceId = practiceId,
            doctorId = doctorId,
            sendEmailBody = SendEmailBody(
                null,
                docId,
                0,
                emails,
                0,
                null,
                true
            )
        )
    }
}
