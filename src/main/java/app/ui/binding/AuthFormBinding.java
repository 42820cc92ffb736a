/*
 * Binds the login layout: a LinearLayout root, two text views and two edit fields. inflate builds
 * the whole tree without a parent and then looks up each child by id.
 */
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

    public final AppCompatTextView btLogin;
    public final AppCompatTextView btWebsite;
    public final AppCompatEditText etUsername;
    public final AppCompatEditText etPassword;

    public AuthFormBinding(
            LinearLayout root,
            AppCompatTextView btLogin,
            AppCompatTextView btWebsite,
            AppCompatEditText etUsername,
            AppCompatEditText etPassword
    ) {
        this.root = root;
        this.btLogin = btLogin;
        this.btWebsite = btWebsite;
        this.etUsername = etUsername;
        this.etPassword = etPassword;
    }

    public static AuthFormBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params of the XML root are ignored, and the caller must
        // attach getRoot itself.
        View root = inflater.inflate(R.layout.activity_login, null, false);
        // Nothing checks the lookups: a missing id leaves that field null, and a root that is not
        // a LinearLayout throws ClassCastException.
        return new AuthFormBinding((LinearLayout) root, root.findViewById(R.id.btLogin),
                root.findViewById(R.id.btWebsite), root.findViewById(R.id.etUsername),
                root.findViewById(R.id.etPassword));
    }
}
