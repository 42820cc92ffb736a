/*
 * Fetches the attachment list for requisition docId, authorized with the stored token and scoped
 * to the session doctor's first practice branch.
 */
package app.data.repository

import app.api.state.ApiCall
import app.di.AppSession
import galrerio.cloud.app.data.model.OriginalAttachment
import retrofit2.Response

class RequestDownloadPdfAvailableCall(private val repository: UserRepository2, private val docId: Int) : ApiCall<List<OriginalAttachment>>()  {

    override suspend fun callApi(): Response<List<OriginalAttachment>> {
        val token = repository.appPreferences.getAuthorization().orEmpty()
        val doctor = AppSession.doctor
        // Branch 0 is sent when the doctor, the practice list or the first entry's branch id is
        // null.
        val practiceBranchId = doctor?.doctorPracticeInfos?.get(0)?.practiceBranchID ?: 0
        return repository.doctorService.getAllAttachmentsForRequisition(
            timezoneOffset = -120,
            id = docId,
            accessToken = token,
            branchId = practiceBranchId
        )
    }
}
