/*
 * Holds a RecyclerView and a text view under a LinearLayoutCompat root, all supplied by the
 * caller. Nothing here chooses which of them is visible; that is left to the code using the
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    @Override
    public View getRoot() { return root; }

    public final RecyclerView rvList;
    public final AppCompatTextView tvEmpty;

    public ListBinding(
            LinearLayoutCompat root,
            RecyclerView rvList,
            AppCompatTextView tvEmpty
    ) {
        this.root = root;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }
}
