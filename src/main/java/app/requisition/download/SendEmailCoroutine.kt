/*
 * Sends a requisition email for the given department ids. It posts the success flag from each
 * result emitted by the SendEmailCall flow.
 */
package app.requisition.download

import app.data.repository.SendEmailCall
import app.ui.main.SendEmailViewState
import galrerio.cloud.app.ui.requisition.RequisitionViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect

suspend fun RequisitionViewModel.sendEmail(
    departmentIds: List<Int>,
    email: String
) = coroutineScope {


    SendEmailCall(userRepository, requisitionId, departmentIds, email)
        .asFlow()
        .collect { state ->
            postLoading(false)
            postState(SendEmailViewState(state.success))
        }
}
