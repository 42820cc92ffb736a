package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final WebView webView;
    public final LinearLayout container;

    public WebBinding(LinearLayout root, WebView webView, LinearLayout container) {
        this.root = root;
        this.webView = webView;
        this.container = container;
    }
}
