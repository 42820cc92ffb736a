package app.data.repository

import app.api.state.ApiCall
import app.di.AppSession
import q.a0

class RequestDownloadPdfAvailableCall(private val repository: UserRepository2, private val docId: Int) : ApiCall<String>()  {

    override suspend fun callApi(): a0<String> {
        val token = repository.appPreferences.getAuthorization().orEmpty()
        val doctor = AppSession.doctor
        // The branch ID comes from the first practice entry only. It defaults to 0 when the
        // doctor, list or value is null.
        val practiceBranchId = doctor?.doctorPracticeInfos?.get(0)?.practiceBranchID ?: 0
        return repository.doctorService.getAllAttachmentsForRequisition(
            offset = -120,
            id = docId,
            token = token,
            practiceBranchId = practiceBranchId
        )
    }
}
