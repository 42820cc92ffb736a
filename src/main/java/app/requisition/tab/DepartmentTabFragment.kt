/*
 * Shows a requisition's sign-out departments as a list in a tab, or an empty-state text when there
 * are none. createBinding inflates the layout and collects the list and empty view into a
 * ListBinding. bindData then reads that binding and the requisition held by the base class, and
 * returns early while either is null. A tap on a department result opens a history dialog, a long
 * press opens a comment dialog, and an expand change shows a toast; each dialog gets the result as
 * a Parcelable argument.
 */
package app.requisition.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import galrerio.cloud.app.R
import app.di.fragment.CommentDialogFragment
import app.di.dialog.HistoryDialogFragment
import app.ui.binding.ListBinding
import app.ui.signout.department.SignOutDepartmentAdapter
import app.util.showToast

class DepartmentTabFragment : BaseTabFragment<ListBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListBinding {
        val view= inflater.inflate(R.layout.fragment_tab_department, container, false)
        // Fails like a generated binding when a required view is absent
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Both views are required: a lookup that finds nothing throws with the resource name
        // instead of returning a partial binding.
        val rvList=view.findViewById<RecyclerView>(R.id.rvList) ?: missing(R.id.rvList)
        val tvEmpty=view.findViewById<AppCompatTextView>(R.id.tvEmpty) ?: missing(R.id.tvEmpty)

        // The root of fragment_tab_department must be a LinearLayoutCompat, or this cast throws.
        return ListBinding(
            view as LinearLayoutCompat,
            rvList,
            tvEmpty
        )
    }

    override fun bindData() {
        val binder= binding ?:return
        val requisition= requisition ?:return

        val signOutDepartments = requisition.requisitionExtraDepartment?.signOutDepartments
        // A null extra department, a null list and an empty list all take the empty-state branch
        // below.
        if (!signOutDepartments.isNullOrEmpty()) {
            with(binder){
                tvEmpty.visibility = View.GONE
                rvList.visibility = View.VISIBLE

                // A new adapter is built on every bind, so binding again replaces the list
                // contents rather than adding to them.
                rvList.adapter = SignOutDepartmentAdapter(signOutDepartments).apply {
                    onResultClick = {result->
                        HistoryDialogFragment().apply{
                        val bundle= Bundle()
                        // The result goes under the key testing, which HistoryDialogFragment has
                        // to read back; the long-press path uses test instead.
                        bundle.putParcelable("testing",result)
                        arguments=bundle
                        show(this@DepartmentTabFragment.parentFragmentManager,"HistoryDialogFragment")

                        }

                    }
                    onResultLongClick = {result->
                        CommentDialogFragment().apply{
                        val bundle= Bundle()
                        bundle.putParcelable("test",result)
                        arguments=bundle
                        show(this@DepartmentTabFragment.parentFragmentManager,"CommentDialogFragment")

                        }
                    }
                    onExpandChanged = { isCompleted ->
                        activity?.let { showToast(it, if (isCompleted) "This department result is Preliminary"
                        else "This department result is Final") }
                    }

                    }
            }
        } else {
            with(binder) {
                tvEmpty.visibility = View.VISIBLE
                rvList.visibility = View.GONE
            }
        }

    }

    override fun setupViews() {
    }


    override fun releaseViews() {
    }

    override fun onPause() {
        super.onPause()
    }
}
