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

    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final TextView footerText;

    public TabScreenBinding(
            LinearLayoutCompat root,
            ImageView iconStart,
            ImageView iconEnd,
            ViewPager2 viewPager,
            TabLayout tabLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            TextView footerText
    ) {
        this.root = root;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static TabScreenBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_requisition, null, false);
        return new TabScreenBinding((LinearLayoutCompat) root, root.findViewById(R.id.btNavBack),
                root.findViewById(R.id.ivNavGender), root.findViewById(R.id.pager),
                root.findViewById(R.id.tab), root.findViewById(R.id.tvNavPatientName),
                root.findViewById(R.id.tvNavPatientAge), root.findViewById(R.id.tvSignoutStatus));
    }
}
