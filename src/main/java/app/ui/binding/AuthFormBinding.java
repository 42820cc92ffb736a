package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import galrerio.cloud.app.R;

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

    public static AuthFormBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_login, null, false);
        return new AuthFormBinding((LinearLayout) root, root.findViewById(R.id.btLogin),
                root.findViewById(R.id.btWebsite), root.findViewById(R.id.etUsername),
                root.findViewById(R.id.etPassword));
    }
}
