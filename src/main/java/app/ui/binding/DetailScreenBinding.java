/*
 * Holds references to a tree rooted at a LinearLayoutCompat: eight text views, a RecyclerView and
 * a separate LinearLayout container. There is no inflate or bind method, so the caller finds every
 * view and passes them in the declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatTextView btDownloadPdf;
    public final AppCompatTextView btEmailResult;
    public final RecyclerView rvAttachment;
    public final AppCompatTextView tvBranch;
    public final AppCompatTextView tvCollectedOn;
    public final AppCompatTextView tvForm;
    public final AppCompatTextView tvId;
    public final AppCompatTextView tvReceiveBy;
    public final AppCompatTextView tvSpecimen;
    public final LinearLayout viewAttachment;

    /**
     * The arguments are positional and eight of them share AppCompatTextView, so swapping two of
     * them still compiles but wires the wrong view to the field. Each one is stored without a null
     * check.
     */
    public DetailScreenBinding(
            LinearLayoutCompat root,
            AppCompatTextView btDownloadPdf,
            AppCompatTextView btEmailResult,
            RecyclerView rvAttachment,
            AppCompatTextView tvBranch,
            AppCompatTextView tvCollectedOn,
            AppCompatTextView tvForm,
            AppCompatTextView tvId,
            AppCompatTextView tvReceiveBy,
            AppCompatTextView tvSpecimen,
            LinearLayout viewAttachment
    ) {
        this.root = root;
        this.btDownloadPdf = btDownloadPdf;
        this.btEmailResult = btEmailResult;
        this.rvAttachment = rvAttachment;
        this.tvBranch = tvBranch;
        this.tvCollectedOn = tvCollectedOn;
        this.tvForm = tvForm;
        this.tvId = tvId;
        this.tvReceiveBy = tvReceiveBy;
        this.tvSpecimen = tvSpecimen;
        this.viewAttachment = viewAttachment;
    }
}
