package com.chechezhi.ui.guide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the guide screen base of com.chechezhi.ui.guide (not served by any registry here).
 * It pages the SinglePages that buildGuideContent() gives in a ViewPager whose id is getPagerId(),
 * and when drawDot() is true draws one dot per page along the bottom, dotSelected() for the page
 * shown and dotDefault() for the others.
 */
public abstract class AbsGuideActivity extends FragmentActivity {
    private final List<ImageView> dots = new ArrayList<ImageView>();

    public abstract int getPagerId();

    public abstract List<SinglePage> buildGuideContent();

    public abstract boolean drawDot();

    public abstract Bitmap dotDefault();

    public abstract Bitmap dotSelected();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<SinglePage> pages = buildGuideContent();
        FrameLayout root = new FrameLayout(this);
        ViewPager pager = new ViewPager(this);
        pager.setId(getPagerId());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (drawDot()) {
            LinearLayout dotBar = new LinearLayout(this);
            int pad = Math.round(16 * getResources().getDisplayMetrics().density);
            dotBar.setPadding(pad, pad, pad, pad);
            for (int i = 0; i < pages.size(); i++) {
                ImageView dot = new ImageView(this);
                dot.setPadding(pad / 4, 0, pad / 4, 0);
                dotBar.addView(dot);
                dots.add(dot);
            }
            root.addView(dotBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        setContentView(root);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                SinglePage page = pages.get(position);
                return page.mCustomFragment != null ? page.mCustomFragment : new BackgroundPage();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object fragment = super.instantiateItem(container, position);
                if (fragment instanceof BackgroundPage) {
                    ((BackgroundPage) fragment).background = pages.get(position).mBackground;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
        markDot(pager.getCurrentItem());
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageBitmap(i == position ? dotSelected() : dotDefault());
        }
    }

    /** A page that shows only its background drawable. */
    public static class BackgroundPage extends Fragment {
        Drawable background;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            view.setBackground(background);
            return view;
        }
    }
}
