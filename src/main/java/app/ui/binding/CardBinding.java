/*
 * Holds references to an item tree rooted at a RelativeLayout: a nested header layout, two image
 * views and four text views. There is no factory method, so whoever inflates the layout passes
 * every view in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    public final RelativeLayout root;

    @Override
    public View getRoot() { return root; }

    public final RelativeLayout header;
    public final ImageView btComment;
    public final ImageView ivIcon;
    public final AppCompatTextView tvDes;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvValue;
    public final AppCompatTextView tvWarn;

    /**
     * Stores each argument as given, with no null checks; getRoot returns the first argument.
     */
    public CardBinding(
            RelativeLayout root,
            RelativeLayout header,
            ImageView btComment,
            ImageView ivIcon,
            AppCompatTextView tvDes,
            AppCompatTextView tvName,
            AppCompatTextView tvValue,
            AppCompatTextView tvWarn
    ) {
        this.root = root;
        this.header = header;
        this.btComment = btComment;
        this.ivIcon = ivIcon;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvValue = tvValue;
        this.tvWarn = tvWarn;
    }
}
