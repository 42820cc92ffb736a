/*
 * Holds a text view and an inner LinearLayout under a LinearLayout root. Root and container share
 * a type, so the argument order decides which is which.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class MessageBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatTextView tvText;
    public final LinearLayout container;

    public MessageBinding(
            LinearLayout root,
            AppCompatTextView tvText,
            LinearLayout container
    ) {
        this.root = root;
        this.tvText = tvText;
        this.container = container;
    }
}
