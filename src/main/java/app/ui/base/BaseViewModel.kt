package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The base class for all view model classes used in this app
 *
 * you should update the liveData: [stateLiveData]
 * to emit a new state consumed by the view when  user's interaction triggers a business logic change
 *
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * live data mutable property used to emit new view state to the view
     */
    val stateLiveData = MutableLiveData<ViewState>()


    /**
     * Uses setValue, so this must be called on the main thread, and each call replaces the
     * previous state.
     */
    fun postState(state: ViewState) {
        stateLiveData.value = state
    }

    fun postError(error: Throwable) {
        postState(ErrorViewState(error))
    }

    /**
     * Passing false asks the view to hide the loading indicator.
     */
    fun postLoading(show: Boolean = true) {
        stateLiveData.value = LoadingViewState(show)
    }


}
