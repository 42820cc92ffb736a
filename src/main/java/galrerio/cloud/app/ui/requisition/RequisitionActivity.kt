/*
 * Shows one requisition: a patient header, tabbed pages and a sign-out status badge. initData
 * reads the id from the intent extras, stores it in the view model, posts a loading state and
 * launches loadRequisition in the view model's scope. The states that come back go through
 * handleState, and a RequisitionViewState fills the screen through showRequisition.
 * showRequisition uses mAdapter, so initViews must have created it first. The requisition shown is
 * kept in a field that the status badge's click handler reads later.
 */
package galrerio.cloud.app.ui.requisition

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import galrerio.cloud.app.R
import galrerio.cloud.app.data.model.Requisition
import app.requisition.download.BaseViewModelActivity
import app.requisition.download.loadRequisition
import app.requisition.download.OpenDownloadLink
import app.requisition.download.RequisitionPagerAdapter
import app.requisition.download.RequisitionViewState
import app.ui.base.ErrorViewState
import app.ui.base.LoadingViewState
import app.ui.base.ViewState
import app.ui.binding.TabScreenBinding
import app.ui.main.SendEmailViewState
import app.util.openWebBrowser
import app.util.showToast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import timber.log.Timber

class RequisitionActivity : BaseViewModelActivity<RequisitionViewModel, TabScreenBinding>() {
    private val requisitionViewModel: RequisitionViewModel by viewModels()

    /**
     * Set by showRequisition to the last requisition shown; ClickHandler reads it to pick the
     * status message.
     */
    var requisition: Requisition? = null

    private object TabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
        /**
         * Each tab shows its page's title.
         */
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = RequisitionPagerAdapter.TAB_TITLES[position]
        }
    }

    override fun initData() {
        val b = intent.extras
        // Bundle.getInt returns 0 for a missing key, so id is null only when there are no extras
        // at all; in that case the screen closes.
        val id = b?.getInt("requisitionId")

        if (id != null) {
            val model = getViewModel()
            Timber.d("initialize")
            model.requisitionId = id
            // Loading is posted before the coroutine starts, so the spinner is up before any
            // result state can hide it.
            model.postLoading(true)
            model.viewModelScope.launch {
                model.loadRequisition()
            }
        } else {
            finish()
        }
    }


    override fun createViewBinding(): TabScreenBinding {
        return TabScreenBinding.inflate(layoutInflater)
    }

    override fun handleState(state: ViewState) {
        when (state) {
            is ErrorViewState -> {
                showToast(this, state.error?.message)
            }
            is LoadingViewState -> {
                if (state.show) showLoading() else hideLoading()
            }
            is RequisitionViewState -> {
                // A state whose detail is null changes nothing on screen.
                state.detail?.let { showRequisition(it) }
            }
            is SendEmailViewState -> {
                showToast(this, if (state.success) "Send email successfully !" else "Request fail.")
            }
            is OpenDownloadLink -> {
                openWebBrowser(this, state.link)
            }
            else -> {}
        }
    }

    private fun showRequisition(req: Requisition) {
        val vb = getViewBinding()
        requisition = req

        vb.tvNavPatientName.text = req.patientName
        vb.ivNavGender.setImageResource(
            if (req.patientGender == 1) R.drawable.ic_male_nav
            else R.drawable.ic_female_nav
        )
        // More than 60 days shows years and months; 45 total days gives "45 day(s)". The !! throws
        // if the total-days value is null.
        val year = if (req.patientAgeTotalDays!! > 60) "${req.patientAgeYears} year(s), ${req.patientAgeMonths} months(s)"
            else "${req.patientAgeTotalDays} day(s)"
        // The id is added with its leading comma only when it is present, so a null id leaves just
        // "race, age".
        val nric = req.patientSAIDNo?.let{", $it"} ?: ""
        vb.tvNavPatientAge.text = "${req.raceName}, $year$nric"

        // mAdapter is lateinit and is only assigned in initViews.
        vb.pager.adapter = mAdapter

        with(vb) {
            // Links the tab strip to the pager pages, and TabConfigurationStrategy gives each tab
            // its title.
            TabLayoutMediator(tab, pager, TabConfigurationStrategy).attach()
        }

        // Sign-out status: "P" while not signed out yet, otherwise "F"
        val signedOutOn = req.requisitionExtraDepartment?.signedOutOn
        with(vb.tvSignoutStatus) {
            visibility = View.VISIBLE
            // Null and empty both count as not signed out yet.
            if (signedOutOn.isNullOrEmpty()) {
                text = "P"
                setBackgroundResource(R.drawable.ripple_button_signout_p)
            } else {
                text = "F"
                setBackgroundResource(R.drawable.ripple_button_signout_f)
            }
        }
    }

    // kind 0 closes the screen, otherwise shows the report status message
    class ClickHandler(private val kind: Int, private val activity: RequisitionActivity): View.OnClickListener {
        override fun onClick(view: View) {
            if (this.kind == 0) activity.finish()
            else {
                // The !! throws if the badge is tapped before showRequisition has stored a
                // requisition.
                val signedOutOn = activity.requisition!!.requisitionExtraDepartment?.signedOutOn
                val message = if (signedOutOn.isNullOrEmpty()) "This result report is Preliminary"
                else "This result report is Final"

                showToast(activity, message = message)
            }
        }
    }

    lateinit var mAdapter: RequisitionPagerAdapter

    @ExperimentalCoroutinesApi
    override fun initViews() {
        val vb = getViewBinding()

        vb.btNavBack.setOnClickListener(ClickHandler(0, this))
        mAdapter = RequisitionPagerAdapter(this)
        // Kind 1 makes a tap on the badge show the Preliminary or Final message instead of
        // closing.
        vb.tvSignoutStatus.setOnClickListener(ClickHandler(1, this))
    }

    override fun getViewModel(): RequisitionViewModel = requisitionViewModel

}
