/*
 * Shows patient requisitions in a RecyclerView list, with a load-more row after a full page. items
 * mixes PatientRequest entries, which use view type 0 and the summary layout, with LoadingItem
 * rows, which use type 1 and the loading layout. appendItems adds rows and notifies the inserted
 * range. Each holder keeps the binding set when it was created, and its detail or more button gets
 * a listener tied to that holder.
 */
package app.ui.main

import timber.log.Timber

import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import galrerio.cloud.app.R
import galrerio.cloud.app.data.model.PatientRequest
import app.ui.binding.LoadingBinding
import app.ui.binding.SummaryBinding
import app.util.shortDate

class RequisitionAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry's class picks its view type, and binding casts each entry to PatientRequest or
     * LoadingItem, so only those two classes may be stored here.
     */
    val items: MutableList<Any> = ArrayList()

    var onLoadMoreClick: ((position: Int) -> Unit)? = null
    var onRequestClick: ((request: PatientRequest) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            // Anything that is not a PatientRequest, such as a LoadingItem, takes the loading row.
            item !is PatientRequest -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.i("onCreateViewHolder viewType=$viewType")
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_patient_request_item, parent, false)
                val binding = SummaryBinding.bind(view)

                val holder = PatientRequestViewHolder(binding.root)
                // This is set before the holder is returned, so onBindViewHolder can read the
                // lateinit binding.
                holder.mViewBinding = binding

                binding.btDetail.setOnClickListener(RequestClickListener(holder))
                holder
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_loading_item, parent, false)
                val binding = LoadingBinding.bind(view)

                val holder = LoadingViewHolder(binding.root)
                holder.mViewBinding = binding

                binding.btMore.setOnClickListener(ActionClickListener(holder))
                holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is PatientRequestViewHolder -> {
                // The cast holds because view type 0 is chosen only for PatientRequest items.
                val request = item as PatientRequest
                holder.request = request

                val binding = holder.mViewBinding
                binding.tvRequisitionID.text = "${request.requisitionID} / ${request.requisitionFormNumber}"
                binding.tvCollectedOn.text = request.collectedOn?.shortDate() ?: ""
                binding.tvReceivedOn.text = request.expectedTATOn?.shortDate() ?: ""
                // The critical badge shows only when at least one critical result is counted.
                binding.tvCritical.visibility = if ( request.criticalCount!! > 0 ) View.VISIBLE else View.GONE
                binding.tvPatientName.text = "${request.patientFirstName} ${request.patientLastName}"
                binding.tvPatientId.text = "ID No: ${request.patientSAIDNo}"

                val colors = SpannableStringBuilder()
                request.requisitionDepartments?.forEach { department ->
                    colors.append("\n")
                    // status icon drawable resource for the department
                    val icon = when {
                        // The checks run in order and the first match wins. With no note, 3 of 3
                        // completed gives the complete icon, 1 of 3 gives partial and 0 gives
                        // pending. A note with no reviewer gives the note icon, and any other case
                        // gives the reviewed icon.
                        department.completedCount == department.totalCount && department.note.isNullOrEmpty() -> R.drawable.ic_department_complete
                        (department.completedCount!! > 0 && department.completedCount!! < department.totalCount!!) && department.note.isNullOrEmpty() -> R.drawable.ic_department_partial
                        department.completedCount == 0 && department.note.isNullOrEmpty() -> R.drawable.ic_department_pending
                        department.reviewer.isNullOrEmpty() && !department.note.isNullOrEmpty() -> R.drawable.ic_department_note
                        else -> R.drawable.ic_department_reviewed
                    }
                    // The ImageSpan covers the single space, so each department line starts with
                    // its icon.
                    colors.append(" ", ImageSpan(binding.tvRequisitionDepartments.context, icon), 0)
                    colors.append(" ").append(department.departmentName)
                    // Only departments with at least one completed test get a remaining/total
                    // suffix; for example, 1 of 3 completed appends (2/3).
                    if (department.completedCount!! > 0) {
                        colors.append(" (${department.totalCount?.minus(department.completedCount!!)}/${department.totalCount})")
                    }
                }

                binding.tvRequisitionDepartments.text = colors

                // Row backgrounds alternate by position: even rows get rectangle_background and
                // odd rows get rectangle_white.
                val backgroundRes = if (0 == holder.adapterPosition % 2) R.drawable.rectangle_background else R.drawable.rectangle_white
                binding.body.setBackgroundResource(backgroundRes)
            }
            is LoadingViewHolder -> {
                val loading = item as LoadingItem

                val binding = holder.mViewBinding
                // While loading, the progress bar takes the place of the more button; otherwise
                // the button shows.
                binding.btMore.visibility = if (loading.loading) View.GONE else View.VISIBLE
                binding.progress.visibility = if(loading.loading) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Appends a page and, when the page holds 25 or more items, a LoadingItem(false) row after it.
     * For example, with 10 rows present and 25 appended, from is 10 and count is 26, so positions
     * 10 to 35 are notified.
     */
    fun appendItems(items: List<Any>) {
        val from = this.items.size
        this.items.addAll(items)

        var count = items.size
        if (items.size >= 25) {
            this.items.add(LoadingItem(false))
            count += 1
        }

        notifyItemRangeInserted(from, count)
    }

    inner class PatientRequestViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var mViewBinding: SummaryBinding
        var request: PatientRequest? = null
        /**
         * Exposes the enclosing adapter to code that holds only this holder.
         */
        val adapter get() = this@RequisitionAdapter
    }

    inner class LoadingViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var mViewBinding: LoadingBinding
        val adapter get() = this@RequisitionAdapter
    }
}
