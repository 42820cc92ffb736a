/*
 * Lists a requisition's test profiles as plain RecyclerView text rows, one for each
 * RequisitionTestProfile, showing the name of its test profile. Rows are inflated through
 * TestItemBinding and have no click handling. onBindViewHolder only sets the text, so nothing
 * about the item is kept on the holder.
 */
package app.ui.signout.department;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galrerio.cloud.app.data.model.RequisitionTestProfile;
import galrerio.cloud.app.data.model.TestProfile;

import app.ui.binding.TestItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TestProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed in; getItemCount and every bind read it directly, and an empty list gives
     * no rows.
     */
    public final List<RequisitionTestProfile> profiles;

    @Override
    public int getItemCount() {
        return this.profiles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        Intrinsics.checkNotNullParameter(vh, "vh");
        RequisitionTestProfile requisitionTestProfile = this.profiles.get(i);
        if (vh instanceof TestProfileViewHolder) {
            TestProfileViewHolder testProfileViewHolder = (TestProfileViewHolder) vh;
            Intrinsics.checkNotNullParameter(requisitionTestProfile, "item");
            TestItemBinding testItemBinding = testProfileViewHolder.binding;
            if (testItemBinding != null) {
                TextView textView = testItemBinding.tvText;
                Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvText");
                TestProfile testProfile = requisitionTestProfile.testProfile;
                // A missing test profile or name becomes the text "null", because String.valueOf
                // turns a null reference into that string.
                textView.setText(String.valueOf(testProfile != null ? testProfile.name : null));
                return;
            }
            // Thrown only if the binding was never assigned, which onCreateViewHolder does right
            // after building the holder.
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The generated binding inflates the row with attachToRoot false, which leaves the
        // RecyclerView to add it.
        TestItemBinding inflate = TestItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ViewTestsOrderedBinding.\u2026iewGroup, false\n        )");
        LinearLayout linearLayout = inflate.root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.root");
        TestProfileViewHolder testProfileViewHolder = new TestProfileViewHolder(linearLayout);
        Intrinsics.checkNotNullParameter(inflate, "viewBinding");
        // Must be set before the first bind, since onBindViewHolder reads it.
        testProfileViewHolder.binding = inflate;
        return testProfileViewHolder;
    }

    public TestProfileAdapter(List<RequisitionTestProfile> list) {
        Intrinsics.checkNotNullParameter(list, "mItems");
        this.profiles = list;
    }

    public final class TestProfileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onCreateViewHolder; Java leaves it null until then.
         */
        public TestItemBinding binding;

        public TestProfileViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
