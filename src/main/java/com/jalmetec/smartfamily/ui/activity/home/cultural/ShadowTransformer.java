/*
 * Keeps the card under a page swipe raised. As the ViewPager scrolls, the two cards on either side
 * get elevation, and optionally scale, weighted by how far the swipe has gone. The constructor
 * registers the object as the pager's listener, so creating it is enough to start.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.jalmetec.smartfamily.adapter.CardAdapter;

/**
 * 卡片翻页效果：当前卡片放大并抬高阴影，相邻卡片缩小。
 * 在 ViewPager 上监听滑动，按滑动比例调整左右两张卡片。
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private static final float MAX_SCALE = 0.1f;
    private ViewPager mViewPager;
    private CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 是否放大当前卡片
     */
    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        // Only the current card is resized here. An empty adapter is skipped, so getCardViewAt is
        // never asked for a page that does not exist.
        CardView current = mAdapter.getCount() > 0 ? mAdapter.getCardViewAt(mViewPager.getCurrentItem()) : null;
        if (current != null) {
            float scale = enable ? 1 + MAX_SCALE : 1;
            current.setScaleX(scale);
            current.setScaleY(scale);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float base = mAdapter.getBaseElevation();
        // position is the left page, and positionOffset runs from 0 to 1 toward the next one. At
        // position 2 and offset 0.25, card 2 gets weight 0.75 and card 3 gets 0.25; the check
        // below skips the right card on the last page.
        setCard(position, 1 - positionOffset, base);
        if (position + 1 < mAdapter.getCount()) {
            setCard(position + 1, positionOffset, base);
        }
    }

    /**
     * weight 为 1 时是完全居中的卡片，为 0 时是旁边的卡片
     */
    private void setCard(int position, float weight, float baseElevation) {
        CardView card = mAdapter.getCardViewAt(position);
        if (card == null) {
            return;
        }
        if (mScalingEnabled) {
            card.setScaleX(1 + MAX_SCALE * weight);
            card.setScaleY(1 + MAX_SCALE * weight);
        }
        // Elevation runs from base at weight 0 to eight times base at weight 1, so base 2 and
        // weight 0.75 give 2 + 2*7*0.75 = 12.5. Scale runs from 1 to 1.1, giving 1.075 at that
        // weight.
        card.setCardElevation(baseElevation + baseElevation * 7 * weight);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
