/*
 * Shows a requisition's ICD-10 chronic conditions, clinical history and external comments in three
 * text views. createBinding inflates the layout and wraps its three views in a TripleLabelBinding,
 * and it fails at once with the missing view's resource name if one is absent. bindData then fills
 * each view from the requisition, or with a fallback message when that field is null or empty.
 */
package app.requisition.tab

import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.TripleLabelBinding
import galrerio.cloud.app.R

class ChronicConditionTabFragment : BaseTabFragment<TripleLabelBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TripleLabelBinding {
        val view = inflater.inflate(R.layout.fragment_tab_chronic_condition, container, false)
        // Tracks which view is looked up, to name it if it is missing.
        var missingId = R.id.tvChronicConditions
        val chronicConditions = view.findViewById<AppCompatTextView>(R.id.tvChronicConditions)
        if (chronicConditions != null) {
            missingId = R.id.tvClinicalHistory
            val clinicalHistory = view.findViewById<AppCompatTextView>(R.id.tvClinicalHistory)
            if (clinicalHistory != null) {
                missingId = R.id.tvComment
                val comment = view.findViewById<AppCompatTextView>(R.id.tvComment)
                if (comment != null) {
                    // The layout root must be a LinearLayoutCompat; any other root type throws
                    // ClassCastException here.
                    return TripleLabelBinding(view as LinearLayoutCompat, chronicConditions, clinicalHistory, comment)
                }
            }
        }
        // missingId holds the last ID looked up, so if tvClinicalHistory is absent, for example,
        // the message names that ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindData() {
        binding ?: return
        val r = requisition ?: return
        // Each code adds a line that starts with <br>, so codes A/x and B/y give "<br><b>A</b>
        // (x)<br><b>B</b> (y)" and the text opens with a line break. A null name or code prints as
        // "null".
        if (!r.requisitionExtra?.requisitionICD10Code.isNullOrEmpty()) {
            val flatNames = SpannableStringBuilder().apply {
                requisition!!.requisitionExtra?.requisitionICD10Code!!.forEach { e ->
                    append("<br>")
                    append("<b>${e.iCD10Code?.name}</b> (${e.iCD10Code?.code})")
                }
            }
            binding!!.tvChronicConditions.text = Html.fromHtml(flatNames.toString())
        } else {
            binding!!.tvChronicConditions.text = "No chronic conditions."
        }
        if (!requisition!!.clinicalHistory.isNullOrEmpty()) {
            // Clinical history is set as plain text, so unlike the conditions it is not parsed as
            // HTML.
            binding!!.tvClinicalHistory.text = "${requisition!!.clinicalHistory}"
        } else {
            binding!!.tvClinicalHistory.text = "No clinical history comments."
        }
        if (!requisition!!.requisitionExtra?.externalComments.isNullOrEmpty()) {
            binding!!.tvComment.text = requisition!!.requisitionExtra?.externalComments
        } else {
            binding!!.tvComment.text = "No comments."
        }
    }

    override fun setupViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {
    }
}
