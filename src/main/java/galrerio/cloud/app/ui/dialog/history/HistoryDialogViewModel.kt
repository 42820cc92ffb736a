package galrerio.cloud.app.ui.dialog.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import galrerio.cloud.app.data.repository.UserRepository

/**
 * userRepository is a plain constructor parameter, not a property, so only the init block can
 * reach it.
 */
class HistoryDialogViewModel(
    userRepository: UserRepository,
) : ViewModel() {
    init {
        MutableLiveData<Any>()
    }
}
