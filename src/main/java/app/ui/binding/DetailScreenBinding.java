package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final RecyclerView itemList;
    public final AppCompatTextView priceText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView totalText;
    public final LinearLayout footer;

    public DetailScreenBinding(
            LinearLayoutCompat root,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            RecyclerView itemList,
            AppCompatTextView priceText,
            AppCompatTextView dateText,
            AppCompatTextView statusText,
            AppCompatTextView amountText,
            AppCompatTextView noteText,
            AppCompatTextView totalText,
            LinearLayout footer
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.totalText = totalText;
        this.footer = footer;
    }
}
