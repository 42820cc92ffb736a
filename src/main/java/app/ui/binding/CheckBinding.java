/*
 * Pairs a LinearLayout root with its single checkbox; the constructor stores both as given, and
 * getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class CheckBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatCheckBox cbCheck;

    public CheckBinding(LinearLayout root, AppCompatCheckBox cbCheck) {
        this.root = root;
        this.cbCheck = cbCheck;
    }
}
