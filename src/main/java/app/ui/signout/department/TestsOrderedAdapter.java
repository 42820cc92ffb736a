/*
 * RecyclerView adapter that shows one row per RequisitionTest, with the row text set to the name
 * of that item's Test. onCreateViewHolder inflates a TestItemBinding and hands it to the holder
 * through bind(TestItemBinding). onBindViewHolder later calls bind(RequisitionTest), which reads
 * that stored binding, so the binding must be set first.
 */
package app.ui.signout.department;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TestItemBinding;

import galrerio.cloud.app.data.model.RequisitionTest;
import galrerio.cloud.app.data.model.Test;

import java.util.List;

/**
 * Adapter responsible for mapping tests ordered inside requisition list
 */
public final class TestsOrderedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** List of RequisitionTest instances to show */
    public final List<RequisitionTest> mItems;

    /**
     * Keeps the given list reference as is; getItemCount and onBindViewHolder read it directly.
     */
    public TestsOrderedAdapter(List<RequisitionTest> mItems) {
        this.mItems = mItems;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        RequisitionTest item = mItems.get(i);

        // Holders made by onCreateViewHolder are all TestViewHolder, so this check passes for
        // them.
        if (vh instanceof TestViewHolder) {
            ((TestViewHolder) vh).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TestItemBinding viewBinding = TestItemBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false
        );

        TestViewHolder holder = new TestViewHolder(viewBinding.getRoot());
        holder.bind(viewBinding);
        return holder;
    }

    /**
     * ViewHolder responsible for drawing an item as a single row
     */
    public final class TestViewHolder extends RecyclerView.ViewHolder {

        public TestItemBinding mViewBinding;

        public TestViewHolder(View view) {
            super(view);
        }

        public void bind(TestItemBinding viewBinding) {
            this.mViewBinding = viewBinding;
        }

        /**
         * When the Test or its name is null, String.valueOf puts the text "null" in the row.
         */
        public void bind(RequisitionTest item) {
            Test test = item.getTest();
            mViewBinding.tvText.setText(String.valueOf(test != null ? test.getName() : null));
        }
    }
}
