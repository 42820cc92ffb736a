/*
 * Lists a requisition's ordered tests and test profiles in two RecyclerViews, and adds an HTML
 * statement about the specimen. createBinding resolves five views into a DualListBinding and names
 * the first one that is missing. bindData swaps each list for its empty-text view when its data is
 * null or empty. It then builds the specimen text from the collection date, the collector and each
 * specimen's tube, barcode, organ and side.
 */
package app.requisition.tab

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.signout.department.TestProfileAdapter
import app.ui.signout.department.TestsOrderedAdapter
import app.ui.binding.DualListBinding
import app.util.formatDateTime
import galrerio.cloud.app.R

class TestsOrderedTabFragment : BaseTabFragment<DualListBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DualListBinding {
        val view = inflater.inflate(R.layout.fragment_tab_tests_ordered, container, false)
        // Tracks which view is looked up, to name it if it is missing.
        var missingId = R.id.rvList
        val testList = view.findViewById<RecyclerView>(R.id.rvList)
        if (testList != null) {
            missingId = R.id.rvListProfile
            val profileList = view.findViewById<RecyclerView>(R.id.rvListProfile)
            if (profileList != null) {
                missingId = R.id.tvEmpty
                val emptyText = view.findViewById<AppCompatTextView>(R.id.tvEmpty)
                if (emptyText != null) {
                    missingId = R.id.tvEmptyProfile
                    val emptyProfileText = view.findViewById<AppCompatTextView>(R.id.tvEmptyProfile)
                    if (emptyProfileText != null) {
                        missingId = R.id.tvSpecimen
                        val specimenText = view.findViewById<AppCompatTextView>(R.id.tvSpecimen)
                        if (specimenText != null) {
                            // The layout root must be a LinearLayoutCompat; any other root type
                            // throws ClassCastException here.
                            return DualListBinding(
                                view as LinearLayoutCompat, testList, profileList, emptyText, emptyProfileText,
                                specimenText
                            )
                        }
                    }
                }
            }
        }
        // missingId follows the lookup order, so the error names the first view not found, for
        // example tvEmpty when both lists exist but it does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindData() {
        binding ?: return
        val r = requisition ?: return
        val testsOrdered = r.requisitionExtra?.requisitionTests
        if (!testsOrdered.isNullOrEmpty()) {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            binding!!.tvEmpty.visibility = View.GONE
            binding!!.rvList.visibility = View.VISIBLE
            // A new adapter is built on each bindData call, which means each time the view is
            // created.
            binding!!.rvList.adapter = requisition!!.requisitionExtra!!.requisitionTests?.run {
                TestsOrderedAdapter(this)
            }
        } else {
            binding!!.tvEmpty.visibility = View.VISIBLE
            binding!!.rvList.visibility = View.GONE
        }
        val testProfiles = requisition!!.requisitionExtra?.requisitionTestProfiles
        // Profiles are handled apart from tests, so one list can show while the other shows its
        // empty text.
        if (!testProfiles.isNullOrEmpty()) {
            binding!!.tvEmptyProfile.visibility = View.GONE
            binding!!.rvListProfile.visibility = View.VISIBLE
            binding!!.rvListProfile.adapter = requisition!!.requisitionExtra!!.requisitionTestProfiles?.run {
                TestProfileAdapter(this)
            }
        } else {
            binding!!.tvEmptyProfile.visibility = View.VISIBLE
            binding!!.rvListProfile.visibility = View.GONE
        }
        // The date is always written in bold, and left empty when it is not set. The " by" part is
        // added only when specimenTakenBy is non-empty. The record data is escaped before it goes
        // into the HTML.
        val specimenTakenOnStr = SpannableStringBuilder().apply {
            append("Specimen taken from patient on ")
            append("<strong>")
            append(requisition!!.requisitionExtra?.specimenTakenOn?.formatDateTime().orEmpty())
            append("</strong>")
            if (!requisition!!.requisitionExtra?.specimenTakenBy.isNullOrEmpty()) {
                append(" by ")
                append("<strong>")
                append(TextUtils.htmlEncode(requisition!!.requisitionExtra?.specimenTakenBy))
                append("</strong>")
            }
        }
        val specimenTakenStr = SpannableStringBuilder().apply {
            if (!requisition!!.specimen.isNullOrEmpty()) {
                // Each specimen adds a line that starts with <br>. For example, tube "EDTA",
                // barcode 123, organ "Lung" and side L give "<br><strong>EDTA</strong> (123) Lung
                // (L)".
                requisition!!.specimen!!.forEach { specimen ->
                    append("<br>")
                    append("<strong>")
                    append(TextUtils.htmlEncode(specimen.tubeType?.name.orEmpty()))
                    append("</strong>")
                    append(" ")
                    append("(${TextUtils.htmlEncode(specimen.barcode.toString())})")
                    // The side is shown only when the organ is non-empty. A null side or barcode
                    // prints as "null", and a null tube name as nothing.
                    if (!specimen.organ.isNullOrEmpty()) {
                        append(" ")
                        append(TextUtils.htmlEncode(specimen.organ))
                        append(" ")
                        append("(${TextUtils.htmlEncode(specimen.side.toString())})")
                    }
                }
            }
        }
        // The date line comes first, and each specimen line starts with <br>, so specimens appear
        // on new lines below it; with no specimens only the date line shows.
        val statement = SpannableStringBuilder().apply {
            append(specimenTakenOnStr)
            append(specimenTakenStr)
        }
        // fromHtml turns the <strong> and <br> tags into bold spans and line breaks.
        binding!!.tvSpecimen.text = Html.fromHtml(statement.toString())
    }

    override fun setupViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {
    }
}
