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
    public final ImageView avatar;
    public final ImageView icon;
    public final AppCompatTextView nameText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;

    public CardBinding(
            RelativeLayout root,
            RelativeLayout header,
            ImageView avatar,
            ImageView icon,
            AppCompatTextView nameText,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView detailText
    ) {
        this.root = root;
        this.header = header;
        this.avatar = avatar;
        this.icon = icon;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
