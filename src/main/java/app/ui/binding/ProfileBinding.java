/*
 * Holds sixteen views of one layout: a LinearLayout root, an inner LinearLayout container and
 * fourteen text views. There is no factory method, so a caller that already has the views passes
 * them to the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final LinearLayout container;
    public final AppCompatTextView btAccepted;
    public final AppCompatTextView btNotAccepted;
    public final AppCompatTextView btNotOnHold;
    public final AppCompatTextView btOnHold;
    public final AppCompatTextView btReject;
    public final AppCompatTextView tvBarcode;
    public final AppCompatTextView tvInstrument;
    public final AppCompatTextView tvPerformedOnDate;
    public final AppCompatTextView tvReqId;
    public final AppCompatTextView tvSignoutComment;
    public final AppCompatTextView tvTechnicianComment;
    public final AppCompatTextView tvValue;
    public final AppCompatTextView tvVerifyComment;
    public final AppCompatTextView tvWarn;

    /**
     * All fifteen parameters after root are positional, and fourteen of them share
     * AppCompatTextView. The compiler therefore cannot catch a swapped pair such as btOnHold and
     * btNotOnHold, so the call must follow the declared order. Nothing is null-checked, so a
     * missing view shows up only when its field is used.
     */
    public ProfileBinding(
            LinearLayout root,
            LinearLayout container,
            AppCompatTextView btAccepted,
            AppCompatTextView btNotAccepted,
            AppCompatTextView btNotOnHold,
            AppCompatTextView btOnHold,
            AppCompatTextView btReject,
            AppCompatTextView tvBarcode,
            AppCompatTextView tvInstrument,
            AppCompatTextView tvPerformedOnDate,
            AppCompatTextView tvReqId,
            AppCompatTextView tvSignoutComment,
            AppCompatTextView tvTechnicianComment,
            AppCompatTextView tvValue,
            AppCompatTextView tvVerifyComment,
            AppCompatTextView tvWarn
    ) {
        this.root = root;
        this.container = container;
        this.btAccepted = btAccepted;
        this.btNotAccepted = btNotAccepted;
        this.btNotOnHold = btNotOnHold;
        this.btOnHold = btOnHold;
        this.btReject = btReject;
        this.tvBarcode = tvBarcode;
        this.tvInstrument = tvInstrument;
        this.tvPerformedOnDate = tvPerformedOnDate;
        this.tvReqId = tvReqId;
        this.tvSignoutComment = tvSignoutComment;
        this.tvTechnicianComment = tvTechnicianComment;
        this.tvValue = tvValue;
        this.tvVerifyComment = tvVerifyComment;
        this.tvWarn = tvWarn;
    }
}
