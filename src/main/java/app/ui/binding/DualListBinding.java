/*
 * Holds two RecyclerViews and three text views under a LinearLayoutCompat root; the constructor
 * only stores the references.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    @Override
    public View getRoot() { return root; }

    public final RecyclerView rvList;
    public final RecyclerView rvListProfile;
    public final AppCompatTextView tvEmpty;
    public final AppCompatTextView tvEmptyProfile;
    public final AppCompatTextView tvSpecimen;

    /**
     * rvList and rvListProfile share a type, as do the three text views, so argument order alone
     * decides which field gets which view.
     */
    public DualListBinding(
            LinearLayoutCompat root,
            RecyclerView rvList,
            RecyclerView rvListProfile,
            AppCompatTextView tvEmpty,
            AppCompatTextView tvEmptyProfile,
            AppCompatTextView tvSpecimen
    ) {
        this.root = root;
        this.rvList = rvList;
        this.rvListProfile = rvListProfile;
        this.tvEmpty = tvEmpty;
        this.tvEmptyProfile = tvEmptyProfile;
        this.tvSpecimen = tvSpecimen;
    }
}
