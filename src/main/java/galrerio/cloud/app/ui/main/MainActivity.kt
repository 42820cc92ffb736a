/*
 * Shows the doctor's patient request list and drives MainViewModel. initData asks for the first
 * page, the adapter's load-more row asks for the next one, and search or pull-to-refresh start
 * again from the first page. handleState turns each posted state into list changes: a first page
 * replaces the list, and a later page replaces the tapped loading row. showRequests advances the
 * view model's offset by the size of each page shown.
 */
package galrerio.cloud.app.ui.main

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppSession
import app.ui.base.ErrorViewState
import app.ui.base.LoadingViewState
import app.ui.base.ViewState
import app.ui.binding.ListScreenBinding
import app.ui.main.DismissListener
import app.ui.main.Hilt_MainActivity
import app.ui.main.LoadingItem
import app.ui.main.LogoutClickListener
import app.ui.main.MainDataViewState
import app.ui.main.MainEmptyViewState
import app.ui.main.MainMoreDataViewState
import app.ui.main.RequisitionAdapter
import app.util.hideSoftKeyboard
import app.util.launchActivity
import app.util.showToast
import galrerio.cloud.app.data.model.PatientRequest
import galrerio.cloud.app.ui.login.LoginActivity
import galrerio.cloud.app.ui.requisition.RequisitionActivity

/**
 * The doctor's patient requests, 25 at a time, with search, pull to refresh and logout.
 */
class MainActivity : Hilt_MainActivity<MainViewModel, ListScreenBinding>() {
    private val mainViewModel: MainViewModel by viewModels()

    private val adapter = RequisitionAdapter()

    override fun getViewModel(): MainViewModel = mainViewModel

    override fun createViewBinding(): ListScreenBinding = ListScreenBinding.inflate(layoutInflater)

    override fun initViews() {
        val vb = getViewBinding()
        // The title is null when no doctor is in the session. A missing name part becomes empty
        // and trim drops the leftover space, so a last name alone shows with no leading blank.
        vb.tvTitle.text = AppSession.doctor?.let { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }
        vb.rvList.layoutManager = LinearLayoutManager(this)
        vb.rvList.adapter = adapter
        adapter.onRequestClick = { openRequest(it.requisitionID) }
        adapter.onLoadMoreClick = { position -> loadMore(position) }
        // Refresh repeats the last searched keyword, not whatever is now typed in the box.
        vb.swipeRefresh.setOnRefreshListener { mainViewModel.loadData(mainViewModel.keyword) }
        vb.etSearch.setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also {
                if (it) {
                    hideSoftKeyboard(view)
                    mainViewModel.loadData(view.text.toString().trim())
                }
            }
        }
        vb.ivLogout.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("Do you want to log out?")
                .setPositiveButton(android.R.string.ok, LogoutClickListener(this))
                .setNegativeButton(android.R.string.cancel, DismissListener.INSTANCE)
                .show()
        }
    }

    override fun initData() {
        mainViewModel.initialize()
        mainViewModel.loadData("")
        // A launch from a notification opens its requisition once
        AppSession.notificationData?.let {
            AppSession.notificationData = null
            openRequest(it.Requisition_ID)
        }
    }

    private fun openRequest(requisitionId: Int?) {
        // A request without an id opens with 0.
        startActivity(Intent(this, RequisitionActivity::class.java).putExtra("requisitionId", requisitionId ?: 0))
    }

    // The "more" row at position asks for the next page and shows its spinner meanwhile
    private fun loadMore(position: Int) {
        // While the view model reports a load in progress, further taps on the row are ignored.
        if (mainViewModel.isLoading) return
        (adapter.items.getOrNull(position) as? LoadingItem)?.loading = true
        adapter.notifyItemChanged(position)
        mainViewModel.loadMore(position)
    }

    override fun handleState(state: ViewState) {
        when (state) {
            is LoadingViewState -> if (state.show) showLoading() else hideLoading()
            is ErrorViewState -> {
                // Stops the pull-to-refresh spinner, which would otherwise keep spinning after a
                // failed refresh.
                getViewBinding().swipeRefresh.isRefreshing = false
                showToast(this, state.error?.message)
            }
            is MainDataViewState -> {
                getViewBinding().swipeRefresh.isRefreshing = false
                // The count is taken before clearing, so the removal notice covers exactly the old
                // rows.
                val count = adapter.items.size
                adapter.items.clear()
                adapter.notifyItemRangeRemoved(0, count)
                showRequests(state.list)
            }
            is MainMoreDataViewState -> {
                // loadIndex is the position of the loading row that was tapped. It is removed
                // before the page is appended, so the new rows follow the old ones directly.
                adapter.items.removeAt(state.loadIndex)
                adapter.notifyItemRemoved(state.loadIndex)
                showRequests(state.list)
            }
            is MainEmptyViewState -> {
                // Goes to login and finishes this screen, so back does not return to the list.
                launchActivity(LoginActivity::class.java)
                finish()
            }
        }
    }

    private fun showRequests(list: List<PatientRequest>?) {
        // After a first page of 25, offset is 25, so the next loadMore starts at item 25.
        mainViewModel.offset += list.orEmpty().size
        adapter.appendItems(list.orEmpty())
    }
}
