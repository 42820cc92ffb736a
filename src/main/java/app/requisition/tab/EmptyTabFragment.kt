/*
 * Placeholder tab that wraps its layout root in a RootBinding. requireNonNull fails with
 * "rootView" if inflation gives null, and the cast needs a LinearLayoutCompat root. bindData only
 * checks for a binding and a requisition and writes nothing.
 */
package app.requisition.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.RootBinding
import galrerio.cloud.app.R
import java.util.Objects

class EmptyTabFragment : BaseTabFragment<RootBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RootBinding {
        val view = inflater.inflate(R.layout.fragment_tab_empty, container, false)
        Objects.requireNonNull(view, "rootView")
        return RootBinding(view as LinearLayoutCompat)
    }

    override fun bindData() {
        binding ?: return
        requisition ?: return
    }

    override fun setupViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {
    }
}
