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

import g.w.c.i_2;

import java.util.ArrayList;
import java.util.List;

public final class MicrobiologyAdapter extends RecyclerView.e<RecyclerView.b0> {
    /**
     * Public and replaceable. It starts empty, which gives zero rows until items are set.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void h(RecyclerView.b0 vh, int i) {
        i_2.f(vh, "vh");
        Object obj = this.items.get(i);
        if (vh instanceof MicrobiologyViewHolder) {
            MicrobiologyViewHolder microbiologyViewHolder = (MicrobiologyViewHolder) vh;
            i_2.f(obj, "item");
            // Every item is stored on the holder, but only a TableItem is drawn. Any other object
            // leaves the row showing whatever it last displayed.
            microbiologyViewHolder.item = obj;
            if (obj instanceof TableItem) {
                MessageBinding containerBinding = microbiologyViewHolder.binding;
                if (containerBinding == null) {
                    i_2.l("mViewBinding");
                    throw null;
                }
                LinearLayout linearLayout = containerBinding.container;
                TableItem tableItem = (TableItem) obj;
                // container and root are the same inflated LinearLayout (see i), so this sets the
                // whole row's background.
                linearLayout.setBackgroundResource(tableItem.isHighlighted ? R.drawable.rectangle_background_table : R.drawable.rectangle_white_table);
                MessageBinding messageBinding = microbiologyViewHolder.binding;
                if (messageBinding != null) {
                    TextView textView = messageBinding.messageText;
                    i_2.e(textView, "mViewBinding.tvText");
                    textView.setText(tableItem.spanText);
                    return;
                }
                i_2.l("mViewBinding");
                throw null;
            }
        }
    }

    @Override
    public RecyclerView.b0 i(ViewGroup viewGroup, int i) {
        i_2.f(viewGroup, "viewGroup");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_microbiology, viewGroup, false);
        int id = R.id.tvText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tvText);
        if (appCompatTextView != null) {
            MessageBinding messageBinding = new MessageBinding((LinearLayout) inflate, appCompatTextView, (LinearLayout) inflate);
            i_2.e(messageBinding, "ViewMicrobiologyBinding.\u2026iewGroup, false\n        )");
            LinearLayout linearLayout = messageBinding.root;
            i_2.e(linearLayout, "viewBinding.root");
            MicrobiologyViewHolder microbiologyViewHolder = new MicrobiologyViewHolder(linearLayout);
            i_2.f(messageBinding, "viewBinding");
            microbiologyViewHolder.binding = messageBinding;
            return microbiologyViewHolder;
        }
        // Reached only when the layout lacks tvText.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final class MicrobiologyViewHolder extends RecyclerView.b0 {
        public MessageBinding binding;
        public Object item;

        public MicrobiologyViewHolder(View view) {
            super(view);
            i_2.f(view, "view");
        }
    }
}
