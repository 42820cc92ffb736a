/*
 * Declares a ViewModel built from a UserRepository2 that exposes no members or observable state.
 */
package galrerio.cloud.app.ui.dialog.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.UserRepository2

class HistoryDialogViewModel(
    userRepository: UserRepository2,
) : ViewModel() {
    init {
        MutableLiveData<Any>()
    }
}
