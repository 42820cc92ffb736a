/*
 * Base class for tabs that show one requisition. onCreateView asks the subclass for a view
 * binding, then onViewCreated copies the requisition from a hosting RequisitionActivity and calls
 * setupViews and then bindData. onDestroyView clears the binding before it calls releaseViews, so
 * overrides of releaseViews cannot reach the views through binding.
 */
package app.requisition.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import galrerio.cloud.app.data.model.Requisition
import galrerio.cloud.app.ui.requisition.RequisitionActivity
import timber.log.Timber

abstract class BaseTabFragment<VB: ViewBinding> : Fragment() {
    var binding: VB? = null
    var requisition: Requisition? = null

    override fun onDestroyView() {
        Timber.d("onDestroyView-${this.javaClass.simpleName}")
        super.onDestroyView()
        binding = null
        // This runs after binding is set to null, so overrides must not read binding here.
        releaseViews()
    }

    open fun releaseViews() {
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun bindData()

    abstract fun setupViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? RequisitionActivity)?.run {
            // The right-hand side is the activity's requisition.
            this@BaseTabFragment.requisition = requisition
        }
        // If the host is not a RequisitionActivity, requisition keeps its old value, which is null
        // at first, and subclasses' bindData then returns early.
        setupViews()
        bindData()
    }
}
