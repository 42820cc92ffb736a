/*
 * Holds a LinearLayout and the single text view of an item layout. Unlike the other factories,
 * inflate checks its required child and throws instead of storing null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import galrerio.cloud.app.R;

public final class TestItemBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatTextView tvText;

    public TestItemBinding(
            LinearLayout root,
            AppCompatTextView tvText
    ) {
        this.root = root;
        this.tvText = tvText;
    }

    public static TestItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the root's layout params resolve against it, while false delays
        // attaching. When attachToParent is true, the view is added on the next line, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.view_tests_ordered, parent, false);
        if (attachToParent) parent.addView(root);
        AppCompatTextView title = root.findViewById(R.id.tvText);
        if (title == null) {
            String missing = root.getResources()
                    .getResourceName(R.id.tvText);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new TestItemBinding((LinearLayout) root, title);
    }
}
