package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import galrerio.cloud.app.R;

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

    public static LoadingBinding bind(View root) {
        return new LoadingBinding((FrameLayout) root, root.findViewById(R.id.btMore),
                root.findViewById(R.id.progress));
    }
}
