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

    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;

    public DualListBinding(
            LinearLayoutCompat root,
            RecyclerView primaryList,
            RecyclerView secondaryList,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView footerText
    ) {
        this.root = root;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
