/*
 * Writes a checkbox's new state into the Department at the holder's current adapter position. The
 * position is looked up when the event fires, so the value lands on whichever department the
 * recycled row now shows.
 */
package app.ui.signout.department;

import android.widget.CompoundButton;

public final class DepartmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DepartmentAdapter.DepartmentViewHolder holder;

    public DepartmentCheckListener(DepartmentAdapter.DepartmentViewHolder departmentViewHolder) {
        this.holder = departmentViewHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.holder.adapter.items.get(this.holder.getAdapterPosition()).checked = checked;
    }
}
