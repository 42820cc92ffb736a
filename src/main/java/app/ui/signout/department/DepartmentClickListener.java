/*
 * Handles taps in a department row by reading the row's department from the holder's adapter at
 * click time. The tap either reports the department's sign-out state through onExpandChanged, or
 * flips its display flags and rebinds the row.
 */
package app.ui.signout.department;

import android.view.View;

import galrerio.cloud.app.data.model.SignOutDepartment;

import kotlin.jvm.functions.Function1;

/**
 * Click on a department: code 0 is its header, which expands or collapses it; 1 and 2 are the
 * card and table tabs; 3 is the P/F badge, which tells whether its result is Preliminary.
 */
public final class DepartmentClickListener implements View.OnClickListener {
    public final int code;
    public final SignOutDepartmentAdapter.DepartmentViewHolder holder;

    public DepartmentClickListener(int code, SignOutDepartmentAdapter.DepartmentViewHolder holder) {
        this.code = code;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION: the holder is detached or its item is being removed, so
        // the tap is ignored.
        if (position == -1) return;
        SignOutDepartment department = holder.adapter.mItems.get(position);
        if (code == 3) {
            Function1 onExpandChanged = holder.adapter.onExpandChanged;
            String signedOutOn = department.requisitionDepartmentSignedOutOn;
            if (onExpandChanged != null) {
                // Passes true when the department has no sign-out date (null or empty) and false
                // otherwise. The item and the list are left untouched.
                onExpandChanged.invoke(signedOutOn == null || signedOutOn.isEmpty());
            }
            return;
        }
        if (code == 0) {
            department.expand = !department.expand;
        } else {
            // Code 2 sets showTable to true; code 1, or any other code besides 0 and 3, sets it to
            // false.
            department.showTable = code == 2;
        }
        // Rebinds only this row so that the new expand or showTable flag appears.
        holder.adapter.notifyItemChanged(position);
    }
}
