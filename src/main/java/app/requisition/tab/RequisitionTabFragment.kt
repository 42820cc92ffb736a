/*
 * Fills the requisition details tab with the identifier, form number, branch, receiver, callout
 * status, collector and attachments, and wires the email and PDF buttons. createBinding resolves
 * every required view into a DetailScreenBinding. bindData and setupViews both work from that
 * binding and the requisition from the base class, and return when the binding is absent. The
 * email button opens a dialog listing departments and hands its send action to
 * EmailDialogClickListener. The PDF button gathers department ids and starts the download in the
 * activity's view model.
 */
package app.requisition.tab

import android.app.Dialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import galrerio.cloud.app.R
import galrerio.cloud.app.ui.requisition.RequisitionActivity
import app.requisition.download.downloadPdf
import app.ui.binding.DetailScreenBinding
import app.ui.signout.department.AttachmentAdapter
import app.ui.signout.department.DepartmentAdapter
import app.util.formatDate
import app.util.openWebBrowser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class RequisitionTabFragment : BaseTabFragment<DetailScreenBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailScreenBinding {
        val view = inflater.inflate(R.layout.fragment_tab_requisition, container, false)
        // Fails like a generated binding when a required view is absent
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // All ten views are required, and a missing one throws with its resource name; the root
        // must also be a LinearLayoutCompat for the cast below.
        val btDownloadPdf = view.findViewById<AppCompatTextView>(R.id.btDownloadPdf) ?: missing(R.id.btDownloadPdf)
        val btEmailResult = view.findViewById<AppCompatTextView>(R.id.btEmailResult) ?: missing(R.id.btEmailResult)
        val rvAttachment = view.findViewById<RecyclerView>(R.id.rvAttachment) ?: missing(R.id.rvAttachment)
        val tvBranch = view.findViewById<AppCompatTextView>(R.id.tvBranch) ?: missing(R.id.tvBranch)
        val tvCollectedOn = view.findViewById<AppCompatTextView>(R.id.tvCollectedOn) ?: missing(R.id.tvCollectedOn)
        val tvForm = view.findViewById<AppCompatTextView>(R.id.tvForm) ?: missing(R.id.tvForm)
        val tvId = view.findViewById<AppCompatTextView>(R.id.tvId) ?: missing(R.id.tvId)
        val tvReceiveBy = view.findViewById<AppCompatTextView>(R.id.tvReceiveBy) ?: missing(R.id.tvReceiveBy)
        val tvSpecimen = view.findViewById<AppCompatTextView>(R.id.tvSpecimen) ?: missing(R.id.tvSpecimen)
        val viewAttachment = view.findViewById<LinearLayout>(R.id.viewAttachment) ?: missing(R.id.viewAttachment)

        return DetailScreenBinding(
            view as LinearLayoutCompat,
            btDownloadPdf,
            btEmailResult,
            rvAttachment,
            tvBranch,
            tvCollectedOn,
            tvForm,
            tvId,
            tvReceiveBy,
            tvSpecimen,
            viewAttachment
        )
    }

    override fun bindData() {
        val binder = binding ?: return
        val requisition = requisition ?: return
        val requisitionExtra = requisition.requisitionExtra

        with(binder) {
            tvId.text = "Requisition ${requisition.requisitionID}"

            // The b tags are rendered as bold, so form number 42 shows as Form #42 with #42 in
            // bold.
            tvForm.text = Html.fromHtml(
                if (requisition.formNumber != null) {
                    "Form <b>#${requisition.formNumber}</b>"
                } else {
                    "Form not specified"
                }
            )

            // branch text
            tvBranch.text = requisition.branch?.name?: ""

            // requisitionExtra must be set: the !! throws here, before the receiver, attachment,
            // callout and collector views are filled.
            val received = requisitionExtra!!.receivedByUser
            if (received != null) {
                val onDate = requisition.receivedOn?.formatDate()
                tvReceiveBy.visibility = View.VISIBLE
                tvReceiveBy.text = Html.fromHtml("Received by <b>${received.firstname} ${received.lastname}</b> on <b>$onDate</b>")
            } else tvReceiveBy.visibility = View.GONE

            val attachments = requisitionExtra.requisitionAttachments
            // The null-safe comparison treats a null list like an empty one, so either case hides
            // the whole attachment section.
            if (attachments?.isNotEmpty() == true) {
                viewAttachment.visibility = View.VISIBLE
                rvAttachment.adapter = AttachmentAdapter(attachments).apply {
                    onItemClick = { attachment ->
                        activity?.let { openWebBrowser(it, attachment) }
                    }
                }
            } else viewAttachment.visibility = View.GONE

            val callout = requisitionExtra.calloutID
            if (!callout.isNullOrEmpty()) {
                // The zeros clear the other three compound drawables, so only the left icon
                // changes between the two callout states.
                tvSpecimen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_callout_info, 0, 0, 0)
                tvSpecimen.text = "Callout #${requisitionExtra.calloutID}"
            } else {
                tvSpecimen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_callout_danger, 0, 0, 0)
                tvSpecimen.text = "No callout was logged."
            }

            val collected = requisitionExtra.collectedByUser
            // Without a collecting user, the row switches to the danger icon and a fixed text and
            // ignores collectedOn.
            if (collected != null) {
                tvCollectedOn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_truck_info, 0, 0, 0)
                val collectedDate = requisitionExtra.collectedOn?.formatDate()
                tvCollectedOn.text = "Collected by ${collected.firstname} ${collected.lastname} on $collectedDate"
            } else {
                tvCollectedOn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_truck_danger, 0, 0, 0)
                tvCollectedOn.text = "Requisition/Specimen brought on."
            }
        }
    }

    override fun setupViews() {
        val binder = binding ?: return
        with(binder) {
            btEmailResult.setOnClickListener {
                // The dialog and the adapter are boxed in ObjectRef holders, so
                // EmailDialogClickListener gets the same holders this click filled in. If the
                // activity is gone, element stays null and the click does nothing.
                val dialog = Ref.ObjectRef<Dialog?>()
                dialog.element = activity?.let { Dialog(it, R.style.LoadingDialog) }
                dialog.element?.apply {
                    setContentView(R.layout.dialog_send_email)

                    show()

                    val adapter = Ref.ObjectRef<DepartmentAdapter?>()
                    // With no departments the list gets no adapter and stays empty. requisition
                    // must still be set, or the !! throws while the dialog is already showing.
                    adapter.element = requisition!!.departments?.let { DepartmentAdapter(it) }
                    findViewById<RecyclerView>(R.id.departments).adapter = adapter.element

                    findViewById<AppCompatTextView>(R.id.btSend).setOnClickListener(
                        EmailDialogClickListener(this@RequisitionTabFragment, dialog, adapter)
                    )
                }
            }

            btDownloadPdf.setOnClickListener {
                val context = activity

                if (context is RequisitionActivity) {
                    val departments = arrayListOf<Int>()
                    // Departments without an id are skipped and the rest are narrowed to Int; ids
                    // 3, null and 7 give the list [3, 7].
                    requisition!!.departments?.forEach { department -> department.id?.let { departments.add(it.toInt()) } }

                    with(context.getViewModel()) {
                        // Loading is posted before the coroutine starts. The download runs in
                        // viewModelScope, so it is tied to the view model and not to this
                        // fragment's view.
                        postLoading(true)
                        viewModelScope.launch {
                            downloadPdf(departments)
                        }
                    }
                }
            }
        }
    }

    override fun releaseViews() {
    }


    override fun onPause() {
        super.onPause()
    }
}
