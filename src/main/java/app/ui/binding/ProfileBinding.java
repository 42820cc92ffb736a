package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final LinearLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView cityText;
    public final AppCompatTextView zipText;
    public final AppCompatTextView countryText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView totalText;

    public ProfileBinding(
            LinearLayout root,
            LinearLayout container,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView emailText,
            AppCompatTextView phoneText,
            AppCompatTextView addressText,
            AppCompatTextView cityText,
            AppCompatTextView zipText,
            AppCompatTextView countryText,
            AppCompatTextView dateText,
            AppCompatTextView timeText,
            AppCompatTextView statusText,
            AppCompatTextView noteText,
            AppCompatTextView priceText,
            AppCompatTextView totalText
    ) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.zipText = zipText;
        this.countryText = countryText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.totalText = totalText;
    }
}
