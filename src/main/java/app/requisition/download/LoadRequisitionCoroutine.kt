/*
 * Loads one requisition by requesting its detail, extra and extra-department data at the same
 * time, then merges the two extras into the detail object. It posts either one combined view state
 * or an error state, after first clearing the loading flag.
 */
package app.requisition.download

import app.ui.base.ErrorViewState
import galrerio.cloud.app.ui.requisition.RequisitionViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException

/**
 * All three requests run concurrently inside coroutineScope, so an exception in one cancels the
 * others and is rethrown to the caller.
 */
suspend fun RequisitionViewModel.loadRequisition() = coroutineScope {
    val taskDetail = async { userRepository.getRequisitionDetail(requisitionId) }
    val taskExtra = async { userRepository.getRequisitionExtra(requisitionId) }
    val taskExtraDepartment = async { userRepository.getRequisitionExtraDepartment(requisitionId) }

    // Every response is awaited before any is checked, so loading is cleared only after all three
    // complete.
    val detail = taskDetail.await()
    val extra = taskExtra.await()
    val extraDepartment = taskExtraDepartment.await()

    postLoading(false)

    // Failures are checked in the order detail, extra, department, so only the first failing
    // response becomes the posted error.
    if (detail.isSuccessful) {
        if (extra.isSuccessful) {
            if (extraDepartment.isSuccessful) {
                val requisition = detail.body()
                val requisitionExtra = extra.body()
                val requisitionExtraDepartment = extraDepartment.body()

                // A successful response with a null body still produces the "No data found" error.
                if (requisition != null && requisitionExtra != null && requisitionExtraDepartment != null) {
                    requisition.requisitionExtra = requisitionExtra
                    requisition.requisitionExtraDepartment = requisitionExtraDepartment

                    postState(RequisitionViewState(requisition))
                } else {
                    stateLiveData.postValue(ErrorViewState(Throwable("No data found")))
                }

            } else {
                stateLiveData.postValue(ErrorViewState(HttpException(extraDepartment)))
            }
        } else {
            stateLiveData.postValue(ErrorViewState(HttpException(extra)))
        }
    } else {
        stateLiveData.postValue(ErrorViewState(HttpException(detail)))
    }
}
