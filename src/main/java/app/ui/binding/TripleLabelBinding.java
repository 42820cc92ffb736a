/*
 * Holds three text views under a LinearLayoutCompat root, each stored as given. All three share
 * one type, so the caller's argument order alone decides which field gets which view, and a null
 * argument is stored unchecked.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TripleLabelBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    @Override
    public View getRoot() { return root; }

    public final AppCompatTextView tvChronicConditions;
    public final AppCompatTextView tvClinicalHistory;
    public final AppCompatTextView tvComment;

    public TripleLabelBinding(
            LinearLayoutCompat root,
            AppCompatTextView tvChronicConditions,
            AppCompatTextView tvClinicalHistory,
            AppCompatTextView tvComment
    ) {
        this.root = root;
        this.tvChronicConditions = tvChronicConditions;
        this.tvClinicalHistory = tvClinicalHistory;
        this.tvComment = tvComment;
    }
}
