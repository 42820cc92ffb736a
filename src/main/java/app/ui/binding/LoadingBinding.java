package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    public final FrameLayout root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatTextView messageText;
    public final ProgressBar progressBar;

    public LoadingBinding(
            FrameLayout root,
            AppCompatTextView messageText,
            ProgressBar progressBar
    ) {
        this.root = root;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }
}
