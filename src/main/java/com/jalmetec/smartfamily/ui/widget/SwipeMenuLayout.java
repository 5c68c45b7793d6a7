/*
 * Measures the first child as the row and the others as a menu whose total width is menuWidth,
 * then lays the menu outside the row's own bounds so that only scrolling reveals it. Touches are
 * first checked in dispatchTouchEvent, where a down on this row closes another row that is open;
 * onInterceptTouchEvent takes the gesture from the children once it moves sideways past the touch
 * slop, and onTouchEvent scrolls the row and, on release, opens or closes it. The static
 * openLayout is shared by every instance and names the row that smoothOpen last opened.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that a sideways swipe slides open to show its menu. The first child is the content
 * and fills the row; the other children are the menu buttons, laid side by side beyond the
 * content's right edge (or its left edge, when left swipe is off). Released past a third of the
 * menu, the row opens; else it closes. In iOS mode only one row stays open: touching another row
 * closes the open one first, and a tap on an open row's content closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Static, so every row sees the same value; it is set by smoothOpen and cleared by smoothClose
     * or on detach, only when it names this row.
     */
    private static SwipeMenuLayout openLayout;

    private boolean ios = true;
    private boolean leftSwipe = true;
    private int menuWidth;
    private int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    private boolean closingOther;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system's distance a finger must move before the move counts as a drag rather than a
        // tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        // The menu changes side, so the children must be laid out again.
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // Reset on each pass because the loop below adds to it.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // Each menu child takes its own width and exactly the content's height; if the
                // first child is GONE, that height is still 0.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        // Only the content's size counts; the menu lies beyond the measured width.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = 0;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (i == 0) {
                child.layout(0, 0, w, child.getMeasuredHeight());
                right = w;
            } else if (leftSwipe) {
                // Content 300 wide with two 80-wide buttons gives buttons at 300..380 and
                // 380..460, menuWidth 160, and a scrollX of 160 shows both.
                child.layout(right, 0, right + w, child.getMeasuredHeight());
                right += w;
            } else {
                // On the left side the buttons run backwards from 0, so the same buttons sit at
                // -80..0 and -160..-80.
                child.layout(left - w, 0, left, child.getMeasuredHeight());
                left -= w;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // closingOther is reset on each down, so one gesture's choice holds for all its events
        // until the next down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            closingOther = false;
            if (ios && openLayout != null && openLayout != this) {
                openLayout.smoothClose();
                // In iOS mode the whole gesture, down to the up, is swallowed after closing the
                // other row, so it neither taps nor drags this one.
                closingOther = true;
            }
        }
        // The gesture that closes another row does nothing else.
        if (closingOther) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downX anchors the slop test; lastX is where the next scroll step measures from.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A sideways move past the slop takes the gesture from the children, and the
                // parent, such as a list, is told not to take it for its own scrolling.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it.
                boolean onContent = leftSwipe ? ev.getX() < getWidth() - getScrollX() : ev.getX() > -getScrollX();
                if (getScrollX() != 0 && onContent) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the later events of the gesture coming here when no
                // child takes them.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // lastX - x grows as the finger moves left, opening a left-swipe row; the
                    // result is clamped to 0..menuWidth, or -menuWidth..0 for a right-side menu.
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(leftSwipe ? Math.max(0, Math.min(x, menuWidth)) : Math.max(-menuWidth, Math.min(x, 0)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only an up with no drag on an open row counts as a tap; a cancel never does.
                boolean tapOnContent = !dragging && ev.getAction() == MotionEvent.ACTION_UP && getScrollX() != 0
                        && (leftSwipe ? ev.getX() < getWidth() - getScrollX() : ev.getX() > -getScrollX());
                if (tapOnContent) {
                    smoothClose();
                } else if (Math.abs(getScrollX()) > menuWidth / 3) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    protected void smoothOpen() {
        // Recorded before the animation starts, so a touch on another row during the opening
        // already closes this one.
        openLayout = this;
        scrollSmoothlyTo(leftSwipe ? menuWidth : -menuWidth);
    }

    protected void smoothClose() {
        // A row closing while another is the open one leaves that record alone.
        if (openLayout == this) {
            openLayout = null;
        }
        scrollSmoothlyTo(0);
    }

    private void scrollSmoothlyTo(int x) {
        // The running animation is cancelled so that two animators never scroll the row at once;
        // the new one starts from the current scrollX, so a reversal mid-way has no jump.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The static record is cleared so that it no longer names a detached row, and the scroll
        // is reset so a reattached row shows closed.
        if (openLayout == this) {
            openLayout = null;
        }
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
