/*
 * Lists departments as RecyclerView checkboxes, each labelled with the department's name and
 * ticked from its checked flag. Each holder gets one DepartmentCheckListener at creation. That
 * listener writes any checkbox change back into the Department at the holder's position, so the
 * items list is both the source and the record of the user's choices. onBindViewHolder sets the
 * label before the checked state, and because the listener is already attached, rebinding fires it
 * whenever the recycled box changes state.
 */
package app.ui.signout.department;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import galrerio.cloud.app.R;
import galrerio.cloud.app.data.model.Department;

import app.ui.binding.CheckBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference as passed in; DepartmentCheckListener changes its elements through the
     * holder's adapter field.
     */
    public final List<Department> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        Intrinsics.checkNotNullParameter(vh, "vh");
        Department department = this.items.get(i);
        if (vh instanceof DepartmentViewHolder) {
            DepartmentViewHolder departmentViewHolder = (DepartmentViewHolder) vh;
            Intrinsics.checkNotNullParameter(department, "item");
            CheckBinding checkBinding = departmentViewHolder.binding;
            if (checkBinding != null) {
                CheckBox checkBox = checkBinding.cbCheck;
                Intrinsics.checkNotNullExpressionValue(checkBox, "mViewBinding.cbCheck");
                // String.valueOf shows a null name as the text "null".
                checkBox.setText(String.valueOf(department.name));
                CheckBinding checkBinding2 = departmentViewHolder.binding;
                if (checkBinding2 != null) {
                    CheckBox checkBox2 = checkBinding2.cbCheck;
                    Intrinsics.checkNotNullExpressionValue(checkBox2, "mViewBinding.cbCheck");
                    // setChecked fires the listener attached in onCreateViewHolder whenever the
                    // state changes, so this value is also written back through
                    // DepartmentCheckListener.
                    checkBox2.setChecked(department.checked);
                    return;
                }
                // Both binding reads throw the same way when the holder's binding was never
                // assigned.
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because the RecyclerView adds the row to its layout itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_department_checkbox_item, viewGroup, false);
        int id = R.id.cbCheck;
        // The layout must contain cbCheck; without it the method throws a NullPointerException
        // naming that resource.
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) inflate.findViewById(R.id.cbCheck);
        if (appCompatCheckBox != null) {
            CheckBinding checkBinding = new CheckBinding((LinearLayout) inflate, appCompatCheckBox);
            Intrinsics.checkNotNullExpressionValue(checkBinding, "ViewDepartmentCheckboxIt\u2026iewGroup, false\n        )");
            LinearLayout linearLayout = checkBinding.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.root");
            DepartmentViewHolder departmentViewHolder = new DepartmentViewHolder(linearLayout);
            Intrinsics.checkNotNullParameter(checkBinding, "viewBinding");
            departmentViewHolder.binding = checkBinding;
            // Attached once for each holder here rather than on each bind, so one listener follows
            // the holder through every position it is recycled to.
            checkBinding.cbCheck.setOnCheckedChangeListener(new DepartmentCheckListener(departmentViewHolder));
            return departmentViewHolder;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public DepartmentAdapter(List<Department> list) {
        Intrinsics.checkNotNullParameter(list, "mItems");
        // The list must be non-null; an empty list shows no rows.
        this.items = list;
    }

    public final class DepartmentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned right after construction in onCreateViewHolder; onBindViewHolder throws if it
         * is still unset.
         */
        public CheckBinding binding;
        // Enclosing adapter, read by the item's check listener.
        public final DepartmentAdapter adapter = DepartmentAdapter.this;

        public DepartmentViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
