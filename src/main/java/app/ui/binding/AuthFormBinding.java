package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AuthFormBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatEditText usernameInput;
    public final AppCompatEditText passwordInput;

    public AuthFormBinding(
            LinearLayout root,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatEditText usernameInput,
            AppCompatEditText passwordInput
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
    }
}
