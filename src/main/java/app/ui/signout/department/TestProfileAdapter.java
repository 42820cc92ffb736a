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

import g.w.c.i_2;

import java.util.List;

/**
 * Rows of requisition test profiles showing only a title; rows have no click handling.
 */
public final class TestProfileAdapter extends RecyclerView.e<RecyclerView.b0> {
    public final List<RequisitionTestProfile> profiles;

    @Override
    public int c() {
        return this.profiles.size();
    }

    @Override
    public void h(RecyclerView.b0 vh, int i) {
        i_2.f(vh, "vh");
        RequisitionTestProfile requisitionTestProfile = this.profiles.get(i);
        // Holders of other types are left unbound. A null binding stops the bind with an
        // exception.
        if (vh instanceof TestProfileViewHolder) {
            TestProfileViewHolder testProfileViewHolder = (TestProfileViewHolder) vh;
            i_2.f(requisitionTestProfile, "item");
            TestItemBinding testItemBinding = testProfileViewHolder.binding;
            if (testItemBinding != null) {
                TextView textView = testItemBinding.titleText;
                i_2.e(textView, "mViewBinding.tvText");
                TestProfile testProfile = requisitionTestProfile.testProfile;
                // Shows "null" when there is no TestProfile or its name is null.
                textView.setText(String.valueOf(testProfile != null ? testProfile.name : null));
                return;
            }
            i_2.l("mViewBinding");
            throw null;
        }
    }

    @Override
    public RecyclerView.b0 i(ViewGroup viewGroup, int i) {
        i_2.f(viewGroup, "viewGroup");
        TestItemBinding inflate = TestItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        i_2.e(inflate, "ViewTestsOrderedBinding.\u2026iewGroup, false\n        )");
        LinearLayout linearLayout = inflate.root;
        i_2.e(linearLayout, "viewBinding.root");
        TestProfileViewHolder testProfileViewHolder = new TestProfileViewHolder(linearLayout);
        i_2.f(inflate, "viewBinding");
        testProfileViewHolder.binding = inflate;
        return testProfileViewHolder;
    }

    public TestProfileAdapter(List<RequisitionTestProfile> list) {
        // Held by reference, so the row count follows later changes to the list.
        i_2.f(list, "mItems");
        this.profiles = list;
    }

    public final class TestProfileViewHolder extends RecyclerView.b0 {
        public TestItemBinding binding;

        public TestProfileViewHolder(View view) {
            super(view);
            i_2.f(view, "view");
        }
    }
}
