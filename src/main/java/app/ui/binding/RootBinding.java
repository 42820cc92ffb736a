/*
 * Minimal binding that wraps only a LinearLayoutCompat root; getRoot returns it, and no child
 * views are referenced.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    @Override
    public View getRoot() { return root; }

    public RootBinding(LinearLayoutCompat root) {
        this.root = root;
    }
}
