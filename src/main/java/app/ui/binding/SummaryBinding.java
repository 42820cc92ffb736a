/*
 * Holds the views of a summary layout: a LinearLayout root, two inner LinearLayouts and seven text
 * views. bind wraps an already inflated view and looks up each child by id; this class never
 * inflates anything.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import galrerio.cloud.app.R;

public final class SummaryBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    public final LinearLayout body;
    public final LinearLayout btDetail;
    public final AppCompatTextView tvCollectedOn;
    public final AppCompatTextView tvCritical;
    public final AppCompatTextView tvPatientId;
    public final AppCompatTextView tvPatientName;
    public final AppCompatTextView tvReceivedOn;
    public final AppCompatTextView tvRequisitionDepartments;
    public final AppCompatTextView tvRequisitionID;

    // The fourth layout is accepted but not kept.
    public SummaryBinding(
            LinearLayout root,
            LinearLayout body,
            LinearLayout btDetail,
            LinearLayout layout,
            AppCompatTextView tvCollectedOn,
            AppCompatTextView tvCritical,
            AppCompatTextView tvPatientId,
            AppCompatTextView tvPatientName,
            AppCompatTextView tvReceivedOn,
            AppCompatTextView tvRequisitionDepartments,
            AppCompatTextView tvRequisitionID
    ) {
        this.root = root;
        this.body = body;
        this.btDetail = btDetail;
        this.tvCollectedOn = tvCollectedOn;
        this.tvCritical = tvCritical;
        this.tvPatientId = tvPatientId;
        this.tvPatientName = tvPatientName;
        this.tvReceivedOn = tvReceivedOn;
        this.tvRequisitionDepartments = tvRequisitionDepartments;
        this.tvRequisitionID = tvRequisitionID;
    }

    public static SummaryBinding bind(View root) {
        // The root view is passed twice: once as root and again, cast, as the fourth layout
        // argument. A root that is not a LinearLayout therefore throws ClassCastException before
        // construction. body and btDetail are inferred as LinearLayout, so a layout that declares
        // them as another type also throws. Any lookup that misses its id stores null without a
        // check.
        return new SummaryBinding((LinearLayout) root, root.findViewById(R.id.body),
                root.findViewById(R.id.btDetail), (LinearLayout) root, root.findViewById(R.id.tvCollectedOn),
                root.findViewById(R.id.tvCritical), root.findViewById(R.id.tvPatientId),
                root.findViewById(R.id.tvPatientName), root.findViewById(R.id.tvReceivedOn),
                root.findViewById(R.id.tvRequisitionDepartments), root.findViewById(R.id.tvRequisitionID));
    }
}
