/*
 * Handles a tap on an attachment row. It follows the holder's bound attachment to its original
 * attachment and download URL, then hands that URL to the adapter's onItemClick callback.
 */
package app.ui.signout.department;

import android.view.View;

import galrerio.cloud.app.data.model.OriginalAttachment;
import galrerio.cloud.app.data.model.RequisitionAttachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentAdapter.AttachmentViewHolder holder;

    public AttachmentClickListener(AttachmentAdapter.AttachmentViewHolder attachmentViewHolder) {
        this.holder = attachmentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RequisitionAttachment requisitionAttachment = this.holder.item;
        // The item is checked first, so an unbound holder throws even when no callback is set.
        // After that, a null original attachment, URL or callback ends the click silently.
        if (requisitionAttachment != null) {
            OriginalAttachment originalAttachment = requisitionAttachment.originalAttachment;
            if (originalAttachment != null) {
                String str = originalAttachment.getDownloadUrl();
                if (str != null) {
                    Function1<? super String, Unit> onItemClick = this.holder.adapter.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(str);
                    }
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mItem");
        throw null;
    }
}
