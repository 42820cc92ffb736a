/*
 * Loads another page for the current offset and keyword and posts it tagged with loadIndex.
 */
package app.ui.main

import galrerio.cloud.app.ui.main.MainViewModel

internal suspend fun MainViewModel.loadMoreCoroutine(loadIndex: Int) {
  isLoading = true
  userRepository.getPatientRequestList(offset, keyword).collect {
    // isLoading is cleared on each emission, not when the flow completes.
    isLoading = false
    postState(MainMoreDataViewState(loadIndex, it.data))
  }
}
