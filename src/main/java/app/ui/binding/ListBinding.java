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

    public final RecyclerView itemList;
    public final AppCompatTextView emptyText;

    public ListBinding(
            LinearLayoutCompat root,
            RecyclerView itemList,
            AppCompatTextView emptyText
    ) {
        this.root = root;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}
