/*
 * Supplies the requisition screen's pager with one fragment for each entry of TAB_TITLES. The page
 * count is that array's length, five, and createFragment builds a new fragment for each position
 * it is asked for.
 */
package app.requisition.download;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.requisition.tab.ChronicConditionTabFragment;
import app.requisition.tab.DepartmentTabFragment;
import app.requisition.tab.PatientTabFragment;
import app.requisition.tab.RequisitionTabFragment;
import app.requisition.tab.TestsOrderedTabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RequisitionPagerAdapter extends FragmentStateAdapter {
    public static final String[] TAB_TITLES = {"Results", "Patient", "Order", "Notes", "About"};

    @Override
    public int getItemCount() {
        return TAB_TITLES.length;
    }

    // One page a title, in the order of TAB_TITLES
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new DepartmentTabFragment();
            case 1:
                return new PatientTabFragment();
            case 2:
                return new TestsOrderedTabFragment();
            case 3:
                return new ChronicConditionTabFragment();
            // Position 4, the last title, lands here, as does any position outside 0 to 3.
            default:
                return new RequisitionTabFragment();
        }
    }

    public RequisitionPagerAdapter(FragmentActivity activity) {
        // Java requires super(activity) first, so the null check on activity runs only after the
        // base adapter has received it.
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
