/*
 * Handles a click in the email dialog: it reads the address from the dialog's etEmail field,
 * checks it, collects the IDs of checked departments and launches sendEmail on the activity's view
 * model. The dialog and the department adapter come in through Ref holders that are read only at
 * click time, so they must be filled before the click.
 */
package app.requisition.tab

import android.app.Dialog
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import app.ui.signout.department.DepartmentAdapter
import app.requisition.download.sendEmail
import app.util.hideSoftKeyboard
import app.util.showToast
import galrerio.cloud.app.R
import galrerio.cloud.app.ui.requisition.RequisitionActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class EmailDialogClickListener(
    private val fragment: RequisitionTabFragment,
    private val dialogHolder: Ref.ObjectRef<out Any?>,
    private val departmentsHolder: Ref.ObjectRef<out Any?>
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.activity?.hideSoftKeyboard((dialogHolder.element as Dialog).findViewById<AppCompatEditText>(R.id.etEmail))
        val email = (dialogHolder.element as Dialog).findViewById<AppCompatEditText>(R.id.etEmail).text.toString().trim()
        if (email.isEmpty()) {
            fragment.activity?.let { showToast(it, "Please input email !") }
            return
        }
        // Empty input is already caught above with its own message, so this check in effect
        // rejects text that does not match Android's email pattern.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            fragment.activity?.let { showToast(it, "Email is not valid") }
            return
        }
        val departmentIds = mutableListOf<Int>()
        (departmentsHolder.element as DepartmentAdapter?)?.items?.filter { it.checked }?.forEach { element ->
            element.id?.toInt()?.let {
                departmentIds.add(it)
            }
        }
        (dialogHolder.element as Dialog).dismiss()
        // If the host is not a RequisitionActivity, the dialog is still dismissed but nothing is
        // sent.
        if (fragment.activity is RequisitionActivity) {
            val model = (fragment.activity as RequisitionActivity).getViewModel()
            model.postLoading(true)
            // The send runs in the view model's scope, so it is not cancelled when this fragment's
            // view goes away.
            model.viewModelScope.launch {
                model.sendEmail(departmentIds, email)
            }
        }
    }
}
