/*
 * Holds the views of one result table row. The caller supplies the views instead of them being
 * looked up, and the public constructor only stores them, checking neither that they sit under
 * root nor that they are non-null. The bt* texts for accepted, not accepted, on hold, not on hold
 * and reject states sit beside the name, description, value, warning, performed and comment texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a result shown as a table row.
 */
public final class ViewTableTestingResultBinding implements ViewBinding {
    /**
     * The row's top view, returned to callers through getRoot.
     */
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    /**
     * A layout inside the row, distinct from root.
     */
    public final LinearLayout container;
    public final AppCompatTextView btAccepted;
    public final AppCompatTextView btNotAccepted;
    public final AppCompatTextView btNotOnHold;
    public final AppCompatTextView btOnHold;
    public final AppCompatTextView btReject;
    public final AppCompatTextView tvDes;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvPerformed;
    public final AppCompatTextView tvPerformedOnDate;
    public final AppCompatTextView tvSignoutComment;
    public final AppCompatTextView tvTechnicianComment;
    public final AppCompatTextView tvValue;
    public final AppCompatTextView tvWarn;

    /**
     * Arguments are positional and of the same type, so swapping two of them compiles and silently
     * binds the wrong view to a field.
     */
    public ViewTableTestingResultBinding(
            LinearLayout root,
            LinearLayout container,
            AppCompatTextView btAccepted,
            AppCompatTextView btNotAccepted,
            AppCompatTextView btNotOnHold,
            AppCompatTextView btOnHold,
            AppCompatTextView btReject,
            AppCompatTextView tvDes,
            AppCompatTextView tvName,
            AppCompatTextView tvPerformed,
            AppCompatTextView tvPerformedOnDate,
            AppCompatTextView tvSignoutComment,
            AppCompatTextView tvTechnicianComment,
            AppCompatTextView tvValue,
            AppCompatTextView tvWarn
    ) {
        this.root = root;
        this.container = container;
        this.btAccepted = btAccepted;
        this.btNotAccepted = btNotAccepted;
        this.btNotOnHold = btNotOnHold;
        this.btOnHold = btOnHold;
        this.btReject = btReject;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvPerformed = tvPerformed;
        this.tvPerformedOnDate = tvPerformedOnDate;
        this.tvSignoutComment = tvSignoutComment;
        this.tvTechnicianComment = tvTechnicianComment;
        this.tvValue = tvValue;
        this.tvWarn = tvWarn;
    }
}
