/*
 * Shows a list of requisition attachments as RecyclerView text rows, each showing its attachment's
 * original filename. onCreateViewHolder inflates the row, wraps it in a LabeledBinding and
 * attaches one AttachmentClickListener to each holder. onBindViewHolder stores the attachment in
 * the holder and sets the text. A click reads the holder's current item and, when a download URL
 * exists, passes it to the adapter's onItemClick callback, which is assigned after construction.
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
import galrerio.cloud.app.data.model.OriginalAttachment;
import galrerio.cloud.app.data.model.RequisitionAttachment;

import app.ui.binding.LabeledBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed in; the count and each bind read this list directly.
     */
    public final List<RequisitionAttachment> attachments;
    /**
     * Stays null until it is assigned; while it is null, clicks reach the listener but nothing is
     * invoked.
     */
    public Function1<? super String, Unit> onItemClick;

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        Intrinsics.checkNotNullParameter(vh, "vh");
        RequisitionAttachment requisitionAttachment = this.attachments.get(i);
        if (vh instanceof AttachmentViewHolder) {
            AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) vh;
            Intrinsics.checkNotNullParameter(requisitionAttachment, "item");
            // Kept on the holder because the click listener reads it at click time, so a recycled
            // holder reports the attachment it was bound to last.
            attachmentViewHolder.item = requisitionAttachment;
            LabeledBinding labeledBinding = attachmentViewHolder.binding;
            if (labeledBinding != null) {
                TextView textView = labeledBinding.tvItem;
                Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvItem");
                OriginalAttachment originalAttachment = requisitionAttachment.originalAttachment;
                // String.valueOf turns a missing original attachment or filename into the text
                // "null".
                textView.setText(String.valueOf(originalAttachment != null ? originalAttachment.filename : null));
                return;
            }
            // Throws when the holder's binding was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_attachment_item, viewGroup, false);
        int id = R.id.tvItem;
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tvItem);
        if (appCompatTextView != null) {
            LabeledBinding labeledBinding = new LabeledBinding((LinearLayout) inflate, appCompatTextView);
            Intrinsics.checkNotNullExpressionValue(labeledBinding, "ViewAttachmentItemBindin\u2026iewGroup, false\n        )");
            LinearLayout linearLayout = labeledBinding.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.root");
            AttachmentViewHolder attachmentViewHolder = new AttachmentViewHolder(linearLayout);
            Intrinsics.checkNotNullParameter(labeledBinding, "viewBinding");
            attachmentViewHolder.binding = labeledBinding;
            // Created once for each holder, not on each bind.
            labeledBinding.tvItem.setOnClickListener(new AttachmentClickListener(attachmentViewHolder));
            return attachmentViewHolder;
        }
        // Reached only when the layout lacks tvItem; the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public AttachmentAdapter(List<RequisitionAttachment> list) {
        Intrinsics.checkNotNullParameter(list, "mItems");
        this.attachments = list;
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public LabeledBinding binding;
        public RequisitionAttachment item;
        // Enclosing adapter, read by the item's click listener.
        public final AttachmentAdapter adapter = AttachmentAdapter.this;

        public AttachmentViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
