/*
 * Holds a WebView and an inner LinearLayout under a LinearLayout root. root and content share a
 * type, so their argument order must not be swapped.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final WebView chart;
    public final LinearLayout content;

    public WebBinding(LinearLayout root, WebView chart, LinearLayout content) {
        this.root = root;
        this.chart = chart;
        this.content = content;
    }
}
