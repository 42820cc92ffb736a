/*
 * Adds a PDF download flow to the requisition view model. It requests a PDF for the given
 * departments, waits, then asks which file is available, and finally posts either a link to open
 * or an error state.
 */
package app.requisition.download

import app.data.repository.RequestDownloadPdfAvailableCall
import app.data.repository.RequestDownloadPdfCall
import app.ui.base.ErrorViewState
import galrerio.cloud.app.ui.requisition.RequisitionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

suspend fun RequisitionViewModel.downloadPdf(departments: List<Int>) {
    val call = RequestDownloadPdfCall(userRepository, requisitionId, departments)
    call.asFlow().collect {
        if (!it.success) {
            postLoading(false)
            stateLiveData.postValue(ErrorViewState(Throwable("Request fail.")))
        } else {
            // The 30 000 ms (30 second) wait runs inside the collector, so the caller stays
            // suspended before the availability check starts.
            delay(30000)

            val callAvailable = RequestDownloadPdfAvailableCall(userRepository, requisitionId)
            callAvailable.asFlow().collect {
                // On the success path loading is switched off only here, once the availability
                // call returns.
                postLoading(false)

                if (!it.success) {
                    stateLiveData.postValue(ErrorViewState(Throwable("Request fail.")))
                } else if (it.data?.isNotEmpty() == true) {
                    val attachmentDownloadUrl = it.data!!.first().getDownloadUrl()

                    postState(OpenDownloadLink(attachmentDownloadUrl))
                } else {
                    stateLiveData.postValue(ErrorViewState(Throwable("No available PDF file to download.")))
                }
            }
        }
    }
}
