package galrerio.cloud.app.ui.requisition

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import galrerio.cloud.app.R
import galrerio.cloud.app.data.model.Requisition
import galrerio.cloud.app.databinding.ActivityRequisitionBinding
import app.ui.base.ErrorViewState
import app.ui.base.LoadingViewState
import app.ui.base.ViewState
import app.ui.main.SendEmailViewState
import galrerio.cloud.app.utils.openWebBrowser
import galrerio.cloud.app.utils.toast
import galrerio.cloud.app.utils.toastSuccess
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import timber.log.Timber

class RequisitionActivity : BaseActivity() {
    private val requisitionViewModel: RequisitionViewModel by viewModels()

    var requisition: Requisition? = null

    private object TabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
        /**
         * Tabs are left without text or icons.
         */
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        }
    }

    override fun initData() {
        val b = intent.extras
        // Without extras there is nothing to load, so the screen closes.
        val id = b?.getInt("requisitionId")

        if (id != null) {
            val model = getViewModel()
            Timber.d("initialize")
            model.requisitionId = id
            // The loading indicator is shown before the fetch and hidden before the result state
            // is posted.
            model.setLoading(true)
            model.viewModelScope.launch {
                val detail = model.userRepository.getRequisition(model.requisitionId)
                model.setLoading(false)
                model.setState(RequisitionViewState(detail))
            }
        } else {
            finish()
        }
    }


    override fun createViewBinding(): ViewBinding {
        return ActivityRequisitionBinding.inflate(layoutInflater)
    }

    override fun handleState(state: ViewState) {
        when (state) {
            is ErrorViewState -> {
                toast(this, state.error?.message)
            }
            is LoadingViewState -> {
                if (state.show) showLoading() else hideLoading()
            }
            is RequisitionViewState -> {
                state.detail?.let { showRequisition(it) }
            }
            is SendEmailViewState -> {
                toastSuccess(this, "Send email successfully !")
            }
            is OpenDownloadLink -> {
                openWebBrowser(this, state.link)
            }
            else -> {}
        }
    }

    private fun showRequisition(req: Requisition) {
        val vb = getViewBinding() as ActivityRequisitionBinding
        // Kept so the sign-out badge click can read the same status later.
        requisition = req

        vb.tvNavPatientName.text = req.patientName
        vb.ivNavGender.setImageResource(
            if (req.patientGender == 1) R.drawable.ic_male_nav
            else R.drawable.ic_female_nav
        )
        // More than 60 total days shows years and months; otherwise days, e.g. 45 gives "45
        // day(s)".
        val year = if (req.patientAgeTotalDays!! > 60) "${req.patientAgeYears} year(s), ${req.patientAgeMonths} months(s)"
            else "${req.patientAgeTotalDays} day(s)"
        // The ID is appended with a leading comma only when present, otherwise nothing is
        // appended.
        val nric = req.patientSAIDNo?.let{", $it"} ?: ""
        vb.tvNavPatientAge.text = "${req.getRaceName()}, $year$nric"

        // mAdapter is a lateinit assigned in initViews; reading it before then throws.
        vb.pager.adapter = mAdapter

        with(vb) {
            // The pager's adapter must be set before attach, as the mediator needs it.
            TabLayoutMediator(tab, pager, TabConfigurationStrategy).attach()
        }

        // Sign-out status: "P" while not signed out yet, otherwise "F"
        val check = req.requisitionExtraDepartment?.signedOutOn
        with(vb.tvSignoutStatus) {
            visibility = View.VISIBLE
            if (check.isNullOrEmpty()) {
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
                // Uses the same empty-or-null rule as the P/F badge.
                val check = activity.requisition!!.requisitionExtraDepartment?.signedOutOn
                val message = if (check.isNullOrEmpty()) "This result report is Preliminary"
                else "This result report is Final"

                toast(activity, message = message)
            }
        }
    }

    lateinit var mAdapter: RequisitionPagerAdapter

    @ExperimentalCoroutinesApi
    override fun initViews() {
        val vb = getViewBinding() as ActivityRequisitionBinding

        // Kind 0 closes the screen and kind 1 shows the report status.
        vb.btNavBack.setOnClickListener(ClickHandler(0, this))
        mAdapter = RequisitionPagerAdapter(this)
        vb.tvSignoutStatus.setOnClickListener(ClickHandler(1, this))
    }

    override fun getViewModel(): RequisitionViewModel = requisitionViewModel

}
