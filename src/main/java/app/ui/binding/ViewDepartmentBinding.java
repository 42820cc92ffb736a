/*
 * Holds direct references to the views of one department block, resolved once from the inflated
 * root. inflate is the only entry point: it creates the layout, attaches it to the parent on
 * request, and passes the root to the private constructor. Cytology and histology each get a
 * parallel set of texts (date, specimen, history, macroscopy, microscopy, comment, conclusion,
 * addendum), and the Histo-prefixed fields are the histology copies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import galrerio.cloud.app.R;

/**
 * Binding for one sign-out department: its header, result list and tabs, cytology, histology,
 * microbiology and sign-out comment.
 */
public final class ViewDepartmentBinding implements ViewBinding {
    /**
     * The block's top view, a LinearLayout because inflate casts the inflated root to one.
     */
    public final LinearLayout root;

    @Override
    public View getRoot() { return root; }

    /**
     * The header is typed as plain View, so only View methods such as click listeners apply to it
     * without a cast.
     */
    public final View header;
    /**
     * Two separate lists: rvList for the department's results and rvMicrobiology for the
     * microbiology section. Each needs its own layout manager and adapter.
     */
    public final RecyclerView rvList;
    public final RecyclerView rvMicrobiology;
    /**
     * tabDetail and tabTable are the two view switches, both ImageViews, so their selected look
     * comes from image or state changes, not text.
     */
    public final ImageView tabDetail;
    public final ImageView tabTable;
    public final TextView tvSignoutStatus;
    public final TextView tvName;
    /**
     * content is the part below the header that the expand state shows or hides, and expand is its
     * indicator image.
     */
    public final LinearLayout content;
    public final ImageView expand;
    public final LinearLayout viewListHeader;
    /**
     * Text for a department that has no results to list.
     */
    public final TextView tvEmptyTesting;
    public final LinearLayout viewTab;
    /**
     * viewCytology, viewHistology and viewMicrobiology are whole sections, so one visibility
     * change shows or hides all of a section's texts at once.
     */
    public final LinearLayout viewCytology;
    public final TextView tvCytologyDate;
    public final TextView tvNatureOfSpecimen;
    public final TextView tvClinicalHistory;
    public final TextView tvMacroscopy;
    public final TextView tvMicroscopy;
    public final TextView tvComment;
    public final TextView tvConclusion;
    public final TextView tvAddendum;
    public final LinearLayout viewHistology;
    public final TextView tvHistoDate;
    public final TextView tvHistoNatureOfSpecimen;
    public final TextView tvHistoClinicalHistory;
    public final TextView tvHistoMacroscopy;
    public final TextView tvHistoMicroscopy;
    public final TextView tvHistoComment;
    public final TextView tvHistoConclusion;
    public final TextView tvHistoAddendum;
    public final LinearLayout viewMicrobiology;
    public final TextView tvSignoutComment;

    /**
     * Every lookup runs once here. An id missing from the layout leaves its field null rather than
     * failing.
     */
    private ViewDepartmentBinding(LinearLayout root) {
        this.root = root;
        this.header = root.findViewById(R.id.header);
        this.rvList = root.findViewById(R.id.rvList);
        this.rvMicrobiology = root.findViewById(R.id.rvMicrobiology);
        this.tabDetail = root.findViewById(R.id.tabDetail);
        this.tabTable = root.findViewById(R.id.tabTable);
        this.tvSignoutStatus = root.findViewById(R.id.tvSignoutStatus);
        this.tvName = root.findViewById(R.id.tvName);
        this.content = root.findViewById(R.id.content);
        this.expand = root.findViewById(R.id.expand);
        this.viewListHeader = root.findViewById(R.id.viewListHeader);
        this.tvEmptyTesting = root.findViewById(R.id.tvEmptyTesting);
        this.viewTab = root.findViewById(R.id.viewTab);
        this.viewCytology = root.findViewById(R.id.viewCytology);
        this.tvCytologyDate = root.findViewById(R.id.tvCytologyDate);
        this.tvNatureOfSpecimen = root.findViewById(R.id.tvNatureOfSpecimen);
        this.tvClinicalHistory = root.findViewById(R.id.tvClinicalHistory);
        this.tvMacroscopy = root.findViewById(R.id.tvMacroscopy);
        this.tvMicroscopy = root.findViewById(R.id.tvMicroscopy);
        this.tvComment = root.findViewById(R.id.tvComment);
        this.tvConclusion = root.findViewById(R.id.tvConclusion);
        this.tvAddendum = root.findViewById(R.id.tvAddendum);
        this.viewHistology = root.findViewById(R.id.viewHistology);
        this.tvHistoDate = root.findViewById(R.id.tvHistoDate);
        this.tvHistoNatureOfSpecimen = root.findViewById(R.id.tvHistoNatureOfSpecimen);
        this.tvHistoClinicalHistory = root.findViewById(R.id.tvHistoClinicalHistory);
        this.tvHistoMacroscopy = root.findViewById(R.id.tvHistoMacroscopy);
        this.tvHistoMicroscopy = root.findViewById(R.id.tvHistoMicroscopy);
        this.tvHistoComment = root.findViewById(R.id.tvHistoComment);
        this.tvHistoConclusion = root.findViewById(R.id.tvHistoConclusion);
        this.tvHistoAddendum = root.findViewById(R.id.tvHistoAddendum);
        this.viewMicrobiology = root.findViewById(R.id.viewMicrobiology);
        this.tvSignoutComment = root.findViewById(R.id.tvSignoutComment);
    }

    public static ViewDepartmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false keeps the return value the block's root, while still
        // letting the parent's layout params apply. Attachment happens below only on request.
        View root = inflater.inflate(R.layout.view_department, parent, false);
        if (attachToParent) parent.addView(root);
        // Throws ClassCastException if the layout's root is changed from a LinearLayout.
        return new ViewDepartmentBinding((LinearLayout) root);
    }
}
