/*
 * Wraps a FrameLayout holding a text view and a ProgressBar. bind wraps a view that is already
 * inflated instead of inflating one.
 */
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

    public final AppCompatTextView btMore;
    public final ProgressBar progress;

    public LoadingBinding(
            FrameLayout root,
            AppCompatTextView btMore,
            ProgressBar progress
    ) {
        this.root = root;
        this.btMore = btMore;
        this.progress = progress;
    }

    public static LoadingBinding bind(View root) {
        // The root must be a FrameLayout or the cast throws; any lookup whose id is absent stores
        // null unchecked.
        return new LoadingBinding((FrameLayout) root, root.findViewById(R.id.btMore),
                root.findViewById(R.id.progress));
    }
}
