/*
 * Turns touches into nested-scroll calls. On down it starts a vertical nested scroll. On each move
 * it first offers the drag to the parent through dispatchNestedPreScroll, lets the WebView scroll
 * by the rest, and reports what is left unconsumed through dispatchNestedScroll. On up or cancel
 * it stops. The NestedScrollingChild methods forward to one NestedScrollingChildHelper. Because
 * the parent's scrolling moves this view on screen, a copy of each event is offset by the running
 * nestedOffsetY so the WebView sees a steady finger.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that shares its vertical scrolling with a nested-scrolling parent (a
 * CoordinatorLayout's collapsing header or a NestedScrollView): the parent scrolls first and the
 * page takes what is left.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    /**
     * Output arrays reused on every move. scrollOffset receives how far this view moved in its
     * window, and scrollConsumed how much of the drag the parent took; index 1 holds the vertical
     * part.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    /**
     * Finger y of the previous event, corrected for this view's own movement.
     */
    private int lastY;
    /**
     * Total distance the parent has moved this view during the current gesture; reset on each
     * down.
     */
    private int nestedOffsetY;
    private NestedScrollingChildHelper childHelper;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the copy is shifted, so ev stays as delivered; the copy is recycled before
        // returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // Adding the accumulated shift gives the WebView coordinates as if the view had not moved.
        event.offsetLocation(0, nestedOffsetY);
        int y = (int) ev.getY();
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastY 300 and y 280 give 20.
                int deltaY = lastY - y;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // If the parent took 15 of those 20 px, the page gets 5. The event is also
                    // moved back by how far the parent shifted this view.
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // The view's own shift is taken out so the next delta doesn't count the parent's
                // movement as finger travel.
                lastY = y - scrollOffset[1];
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                // What the WebView actually scrolled. The rest of deltaY is offered to the parent
                // as unconsumed, such as at the end of the page.
                int consumedY = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, scrollOffset)) {
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            default:
                result = super.onTouchEvent(event);
                // Up and cancel end the nested scroll started on down; other actions only pass
                // through.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    stopNestedScroll();
                }
                break;
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // View's constructor may call this before the helper exists.
        if (childHelper == null) {
            super.setNestedScrollingEnabled(enabled);
            return;
        }
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        // Same guard as setNestedScrollingEnabled, for calls made during View's constructor.
        return childHelper == null ? super.isNestedScrollingEnabled() : childHelper.isNestedScrollingEnabled();
    }

    /**
     * This and the methods below use childHelper with no null check, so they rely on the
     * constructor having set it.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
