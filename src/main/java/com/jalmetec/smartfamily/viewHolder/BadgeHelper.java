/*
 * Draws a filled oval the size of the view, in red, and starts hidden. bindToTargetView moves the
 * target into a new FrameLayout that takes the target's slot and layout params in its parent, and
 * adds this view at the frame's top right corner, with margins from the target's padding and, when
 * overlapping, half the badge's size. The setters must be called before binding, since binding
 * reads the size and overlap settings once.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A red dot on the top right corner of a target view. bindToTargetView puts the target and the
 * dot into one frame in the target's place; setBadgeEnable shows or hides the dot. The size is in
 * pixels; overlapping, the dot's centre sits on the corner, else the dot sits inside it.
 */
public class BadgeHelper extends View {

    public static final int TYPE_POINT = 0;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeType = TYPE_POINT;
    private int badgeWidth;
    private int badgeHeight;
    private boolean overlap;
    private boolean ignoreTargetPadding;

    public BadgeHelper(Context context) {
        super(context);
        paint.setColor(Color.RED);
        // The default is 8 dp turned into pixels: at density 3 it is 24 px.
        badgeWidth = badgeHeight = (int) (8 * getResources().getDisplayMetrics().density);
        setVisibility(GONE);
    }

    public BadgeHelper setBadgeType(int badgeType) {
        this.badgeType = badgeType;
        return this;
    }

    public BadgeHelper setBadgeSize(int width, int height) {
        this.badgeWidth = width;
        this.badgeHeight = height;
        return this;
    }

    public BadgeHelper setBadgeOverlap(boolean overlap, boolean ignoreTargetPadding) {
        this.overlap = overlap;
        this.ignoreTargetPadding = ignoreTargetPadding;
        return this;
    }

    public void bindToTargetView(ImageView target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target without a parent has no slot to take, so nothing is bound.
        if (parent == null) {
            return;
        }
        // The index and params are read before the removal so that the frame goes into the exact
        // slot with the target's size.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        // Clipping is turned off here and on the parent so that a dot pushed past the frame's edge
        // by a negative margin is still drawn.
        frame.setClipChildren(false);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(badgeWidth, badgeHeight, Gravity.TOP | Gravity.END);
        int insetX = ignoreTargetPadding ? 0 : target.getPaddingRight();
        int insetY = ignoreTargetPadding ? 0 : target.getPaddingTop();
        // Padding 10 with a 24 px badge overlapping gives 10 - 12 = -2, putting the dot's centre
        // on the padded corner.
        params.rightMargin = insetX - (overlap ? badgeWidth / 2 : 0);
        params.topMargin = insetY - (overlap ? badgeHeight / 2 : 0);
        frame.addView(this, params);
        parent.setClipChildren(false);
        parent.addView(frame, index, targetParams);
    }

    public void setBadgeEnable(boolean enable) {
        setVisibility(enable ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only TYPE_POINT draws anything; any other type leaves the view empty.
        if (badgeType == TYPE_POINT) {
            canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);
        }
    }
}
