/*
 * Shows a mixed list of objects as RecyclerView text rows, but only TableItem entries are drawn:
 * each gets its styled text and a background picked by its highlight flag. The items list is a
 * public field that can be replaced, and getItemCount reads whichever list is current. Every row
 * uses the same layout, whatever the view type.
 */
package app.ui.signout.department;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import galrerio.cloud.app.R;

import app.ui.binding.MessageBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MicrobiologyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty ArrayList, so the adapter shows no rows until a list is supplied.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        Intrinsics.checkNotNullParameter(vh, "vh");
        Object obj = this.items.get(i);
        if (vh instanceof MicrobiologyViewHolder) {
            MicrobiologyViewHolder microbiologyViewHolder = (MicrobiologyViewHolder) vh;
            Intrinsics.checkNotNullParameter(obj, "item");
            // Stored for every bound object, but the row's views change only for a TableItem; any
            // other type leaves the row showing whatever it showed last.
            microbiologyViewHolder.item = obj;
            if (obj instanceof TableItem) {
                MessageBinding containerBinding = microbiologyViewHolder.binding;
                if (containerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                }
                LinearLayout linearLayout = containerBinding.container;
                TableItem tableItem = (TableItem) obj;
                // Highlighted rows get rectangle_background_table and others get
                // rectangle_white_table. Both branches set a background, so a recycled row never
                // keeps the previous item's one.
                linearLayout.setBackgroundResource(tableItem.isHighlighted ? R.drawable.rectangle_background_table : R.drawable.rectangle_white_table);
                MessageBinding messageBinding = microbiologyViewHolder.binding;
                if (messageBinding != null) {
                    TextView textView = messageBinding.tvText;
                    Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvText");
                    // The SpannableStringBuilder is passed as is, so its spans reach the TextView.
                    textView.setText(tableItem.spanText);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_microbiology, viewGroup, false);
        int id = R.id.tvText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tvText);
        if (appCompatTextView != null) {
            // The inflated LinearLayout is passed both as root and as container, so the background
            // set during binding lands on the row's root view.
            MessageBinding messageBinding = new MessageBinding((LinearLayout) inflate, appCompatTextView, (LinearLayout) inflate);
            Intrinsics.checkNotNullExpressionValue(messageBinding, "ViewMicrobiologyBinding.\u2026iewGroup, false\n        )");
            LinearLayout linearLayout = messageBinding.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.root");
            MicrobiologyViewHolder microbiologyViewHolder = new MicrobiologyViewHolder(linearLayout);
            Intrinsics.checkNotNullParameter(messageBinding, "viewBinding");
            microbiologyViewHolder.binding = messageBinding;
            return microbiologyViewHolder;
        }
        // Thrown when the layout has no tvText; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final class MicrobiologyViewHolder extends RecyclerView.ViewHolder {
        public MessageBinding binding;
        public Object item;

        public MicrobiologyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
