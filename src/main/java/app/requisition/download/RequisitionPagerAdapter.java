package app.requisition.download;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import g.w.c.i_2;

public final class RequisitionPagerAdapter extends FragmentStateAdapter {
    public static final String[] TAB_TITLES = {"Results", "Patient", "Order", "Notes", "About"};

    /**
     * The page count is the length of the title array, so adding a page means adding its title
     * here.
     */
    @Override
    public int c() {
        return TAB_TITLES.length;
    }

    public RequisitionPagerAdapter(j.b.c.h activity) {
        super(activity);
        i_2.f(activity, "activity");
    }
}
