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

    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView captionText;
    public final AppCompatTextView footerText;

    // The fourth layout is accepted but not kept.
    public SummaryBinding(
            LinearLayout root,
            LinearLayout topContainer,
            LinearLayout bottomContainer,
            LinearLayout layout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView valueText,
            AppCompatTextView labelText,
            AppCompatTextView hintText,
            AppCompatTextView captionText,
            AppCompatTextView footerText
    ) {
        this.root = root;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    public static SummaryBinding bind(View root) {
        return new SummaryBinding((LinearLayout) root, root.findViewById(R.id.body),
                root.findViewById(R.id.btDetail), (LinearLayout) root, root.findViewById(R.id.tvCollectedOn),
                root.findViewById(R.id.tvCritical), root.findViewById(R.id.tvPatientId),
                root.findViewById(R.id.tvPatientName), root.findViewById(R.id.tvReceivedOn),
                root.findViewById(R.id.tvRequisitionDepartments), root.findViewById(R.id.tvRequisitionID));
    }
}
