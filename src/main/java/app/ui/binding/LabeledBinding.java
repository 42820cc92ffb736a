/*
 * Wraps a LinearLayout root and one text view; both are stored as given, and getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LabeledBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatTextView tvItem;

    public LabeledBinding(LinearLayout root, AppCompatTextView tvItem) {
        this.root = root;
        this.tvItem = tvItem;
    }
}
