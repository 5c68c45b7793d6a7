package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner view of com.youth.banner (1.4.x API, not served by any registry here).
 * It pages the images it is given through a ViewPager, each shown by the given ImageLoader, turns
 * to the next page every delay while auto play is on, reports taps to the OnBannerListener, and
 * with a banner style other than 0 draws one dot per page, placed by the indicator gravity (an
 * android.view.Gravity horizontal value: 1 centres them) along the bottom edge.
 */
public class Banner extends FrameLayout {
    private static final int DOT_ON = 0xFFFFFFFF;
    private static final int DOT_OFF = 0x88FFFFFF;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private List<?> images = new ArrayList<Object>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = 1;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int delayTime = 2000;
    private boolean autoPlay = true;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                int next = (pager.getCurrentItem() + 1) % count;
                // After the last page this stub jumps straight back to the first page. The library
                // instead adds a copy of the first and last page at the two ends, so the pages
                // keep scrolling forward in a loop.
                pager.setCurrentItem(next, next != 0);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | indicatorGravity));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? new ArrayList<Object>() : imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        indicator.requestLayout();
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images given so far; call it after the setters. */
    public Banner start() {
        stopAutoPlay();
        final List<ImageView> pages = new ArrayList<ImageView>();
        for (int i = 0; i < images.size(); i++) {
            ImageView view = imageLoader.createImageView(getContext());
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageLoader.displayImage(getContext(), images.get(i), view);
            pages.add(view);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        // This stub draws dots for every style other than 0. The library draws dots only for its
        // circle styles, and shows a page number or titles for its other BannerConfig styles.
        if (bannerStyle != 0 && pages.size() > 1) {
            for (int i = 0; i < pages.size(); i++) {
                View dot = new View(getContext());
                ShapeDrawable shape = new ShapeDrawable(new OvalShape());
                dot.setBackground(shape);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
                lp.setMargins(dp(3), 0, dp(3), 0);
                indicator.addView(dot, lp);
            }
            markDot(0);
        }
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(nextPage);
        if (autoPlay) {
            postDelayed(nextPage, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ShapeDrawable shape = (ShapeDrawable) indicator.getChildAt(i).getBackground();
            shape.getPaint().setColor(i == position ? DOT_ON : DOT_OFF);
            shape.invalidateSelf();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
