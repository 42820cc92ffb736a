/*
 * Binds a tabbed screen: a LinearLayoutCompat root, two image views, a ViewPager2, a TabLayout and
 * three text views. inflate creates the tree without a parent and resolves each child by id.
 * Nothing here links the TabLayout to the ViewPager2, so the caller must do that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

import galrerio.cloud.app.R;

public final class TabScreenBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    @Override
    public View getRoot() { return root; }

    public final ImageView btNavBack;
    public final ImageView ivNavGender;
    public final ViewPager2 pager;
    public final TabLayout tab;
    public final AppCompatTextView tvNavPatientName;
    public final AppCompatTextView tvNavPatientAge;
    /**
     * Typed as a plain TextView, unlike the AppCompat text views above, so any TextView subclass
     * in the layout fits this field.
     */
    public final TextView tvSignoutStatus;

    public TabScreenBinding(
            LinearLayoutCompat root,
            ImageView btNavBack,
            ImageView ivNavGender,
            ViewPager2 pager,
            TabLayout tab,
            AppCompatTextView tvNavPatientName,
            AppCompatTextView tvNavPatientAge,
            TextView tvSignoutStatus
    ) {
        this.root = root;
        this.btNavBack = btNavBack;
        this.ivNavGender = ivNavGender;
        this.pager = pager;
        this.tab = tab;
        this.tvNavPatientName = tvNavPatientName;
        this.tvNavPatientAge = tvNavPatientAge;
        this.tvSignoutStatus = tvSignoutStatus;
    }

    public static TabScreenBinding inflate(LayoutInflater inflater) {
        // The null parent drops the XML root's layout params, so getRoot must be attached by the
        // caller. The unchecked casts throw ClassCastException on a type mismatch, and an absent
        // id leaves its field null.
        View root = inflater.inflate(R.layout.activity_requisition, null, false);
        return new TabScreenBinding((LinearLayoutCompat) root, root.findViewById(R.id.btNavBack),
                root.findViewById(R.id.ivNavGender), root.findViewById(R.id.pager),
                root.findViewById(R.id.tab), root.findViewById(R.id.tvNavPatientName),
                root.findViewById(R.id.tvNavPatientAge), root.findViewById(R.id.tvSignoutStatus));
    }
}
