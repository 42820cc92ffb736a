package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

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
}
