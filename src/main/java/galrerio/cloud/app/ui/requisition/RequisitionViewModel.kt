/*
 * Holds the requisition id that the activity sets before it starts loading.
 */
package galrerio.cloud.app.ui.requisition

import app.data.repository.UserRepository2
import app.ui.base.BaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class RequisitionViewModel(val userRepository: UserRepository2): BaseViewModel() {
    var requisitionId = 0
}
