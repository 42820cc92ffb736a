/*
 * Holds the list's paging and search state and runs each request in viewModelScope. It posts
 * loading, data and error states for MainActivity to render.
 */
package galrerio.cloud.app.ui.main

import androidx.lifecycle.viewModelScope
import app.data.repository.UserRepository2
import app.ui.base.BaseViewModel
import app.ui.main.MainDataViewState
import app.ui.main.initializeCoroutine
import app.ui.main.loadMoreCoroutine
import app.ui.main.logoutCoroutine
import kotlinx.coroutines.launch

/**
 * The patient request list: offset is where the next page starts, keyword the current search.
 */
class MainViewModel(
    val userRepository: UserRepository2
) : BaseViewModel() {

    var isLoading = false

    var offset = 0

    var keyword = ""

    fun initialize() = viewModelScope.launch { initializeCoroutine() }

    // The first page for a keyword; an empty keyword lists every request
    fun loadData(keyword: String) {
        // offset is reset before the request, so a new search starts at the first page;
        // MainActivity adds each page's size back.
        this.keyword = keyword
        offset = 0
        postLoading(true)
        viewModelScope.launch {
            userRepository.getPatientRequestList(offset, keyword).collect {
                // Loading is hidden before the result is posted, for success and failure alike.
                postLoading(false)
                if (it.success) postState(MainDataViewState(it.data)) else postError(it.error)
            }
        }
    }

    fun loadMore(loadIndex: Int) = viewModelScope.launch { loadMoreCoroutine(loadIndex) }

    fun logout() = viewModelScope.launch { logoutCoroutine() }
}
