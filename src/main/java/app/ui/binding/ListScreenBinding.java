/*
 * Binds the main list layout: a title text view, an image view, a search field, a RecyclerView and
 * a SwipeRefreshLayout under a LinearLayoutCompat root. inflate builds the tree without a parent
 * and fills every field by id, and callers attach getRoot themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import galrerio.cloud.app.R;

public final class ListScreenBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivLogout;
    public final AppCompatEditText etSearch;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout swipeRefresh;

    public ListScreenBinding(
            LinearLayoutCompat root,
            AppCompatTextView tvTitle,
            AppCompatImageView ivLogout,
            AppCompatEditText etSearch,
            RecyclerView rvList,
            SwipeRefreshLayout swipeRefresh
    ) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.ivLogout = ivLogout;
        this.etSearch = etSearch;
        this.rvList = rvList;
        this.swipeRefresh = swipeRefresh;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // A null parent drops the XML root's layout params. The following cast throws
        // ClassCastException if the layout's top element is not a LinearLayoutCompat.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ListScreenBinding((LinearLayoutCompat) root, root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.ivLogout), root.findViewById(R.id.etSearch),
                root.findViewById(R.id.rvList), root.findViewById(R.id.swipeRefresh));
    }
}
