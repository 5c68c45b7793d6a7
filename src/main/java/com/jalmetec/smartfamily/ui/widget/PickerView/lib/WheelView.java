/*
 * Keeps the scroll position as a float offset measured in items. Dragging changes it directly,
 * while flings, taps and plain releases go through smoothScrollTo. That animates to a whole item
 * and, unless cancelled, snaps offset and tells the listener. onDraw places each row by its
 * distance from offset. With no adapter or no items the wheel ignores touches and draws only the
 * two lines around the middle band. cyclic starts true, so a wheel wraps until setCyclic(false).
 */
package com.jalmetec.smartfamily.ui.widget.PickerView.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.WheelAdapter;

/**
 * A vertical wheel of text items. Dragging or flinging turns it; when it stops, the item in the
 * middle band is the current item and the OnItemSelectedListener hears of it. Cyclic wheels wrap
 * around from the last item to the first; the others stop at both ends.
 */
public class WheelView extends View {

    /**
     * Rows that fit in the measured height; onDraw paints extra rows so rows slide in at the
     * edges.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private boolean cyclic = true;
    /** Scroll position in items: the middle band shows item Math.round(offset). */
    private float offset;
    /**
     * Row height in pixels, 2.4 times the text size: 16 dp text at density 3 is 48 px, so rows are
     * 115.2 px.
     */
    private float itemHeight;
    private float lastY;
    /**
     * Set by onFling so the release that follows doesn't start a snap; see onTouchEvent.
     */
    private boolean flinging;
    private ValueAnimator animator;
    private Paint outerPaint;
    private Paint centerPaint;
    private Paint linePaint;
    private GestureDetector gestureDetector;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(16 * density);
        outerPaint.setColor(Color.parseColor("#a8a8a8"));
        // Copies the text size and alignment of the outer paint and changes only the colour.
        centerPaint = new Paint(outerPaint);
        centerPaint.setColor(Color.parseColor("#2a2a2a"));
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#d5d5d5"));
        linePaint.setStrokeWidth(density);
        itemHeight = outerPaint.getTextSize() * 2.4f;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // With 48 px rows, an upward fling of -3000 px/s moves the target by 3000 * 0.3 /
                // 48 = 18.75, rounded, toward later items.
                flinging = true;
                // About a third of a second of travel at the release speed, rounded to an item.
                smoothScrollTo(Math.round(offset - velocityY * 0.3f / itemHeight), 600);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a row above or below the middle turns that row into the middle.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                // With 48 px rows, a tap 100 px below the centre gives round(2.08) = 2 rows down.
                smoothScrollTo(Math.round(offset) + rows, 300);
                return true;
            }
        });
        // With long press off, a press held still still ends in onSingleTapUp or onFling; a
        // triggered long press would suppress both.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Clamps the current position to the new item count, so item 30 on a 28-item adapter
        // becomes 27.
        setCurrentItem(Math.round(offset));
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Moves the wheel to index at once, kept within the items.
     */
    public void setCurrentItem(int index) {
        // Cancelling stops a running animation from overwriting the new offset. Its end handler
        // sees the cancel, so setCurrentItem never calls the listener.
        if (animator != null) {
            animator.cancel();
        }
        // Clamped even on cyclic wheels; with no items the offset becomes 0.
        offset = Math.max(0, Math.min(index, getItemsCount() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds to the nearest row, then wraps or clamps it: offset -1.2 on a cyclic 12-item
        // wheel gives -1, then 11.
        return normalize(Math.round(offset));
    }

    /**
     * The text that the wheel shows for the item at index.
     */
    public String getContentText(int index) {
        // Needs an adapter; index is passed on as given.
        return String.valueOf(adapter.getItem(index));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int position) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            // Adding count before the second mod maps negatives: -13 with 12 items gives -1 + 12 =
            // 11.
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(position, count - 1));
    }

    private float clamp(float position) {
        // Cyclic wheels keep any float offset, and drawing and getCurrentItem wrap it instead.
        if (cyclic) {
            return position;
        }
        return Math.max(0, Math.min(position, getItemsCount() - 1));
    }

    private void smoothScrollTo(float target, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        // Clamping the end before animating makes a fling past either end of a non-cyclic wheel
        // stop there.
        final float end = clamp(target);
        animator = ValueAnimator.ofFloat(offset, end);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Android reports a cancel by calling onAnimationCancel and then onAnimationEnd. The flag,
        // kept per animation, stops a replaced animator from snapping or calling the listener.
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                // Stores the wrapped whole index, so a cyclic wheel that turned to 14.0 on 12
                // items keeps 2.0 and offset doesn't grow without bound.
                offset = getCurrentItem();
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the parent.
        if (getItemsCount() == 0) {
            return false;
        }
        // The detector sees each event first, so on a release onFling or onSingleTapUp has already
        // run before the switch below.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                flinging = false;
                if (animator != null) {
                    animator.cancel();
                }
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up 24 px with 48 px rows adds 0.5 item; non-cyclic wheels stop
                // at the ends.
                offset = clamp(offset + (lastY - event.getY()) / itemHeight);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A plain release snaps to the nearest row in 200 ms. After a fling or a tap an
                // animation is already running, and it is left alone.
                if (!flinging && (animator == null || !animator.isRunning())) {
                    smoothScrollTo(Math.round(offset), 200);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall and four text sizes wide, plus padding; resolveSize lets an exact or
        // at-most spec from the parent override these.
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int width = (int) (outerPaint.getTextSize() * 4) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines bound the middle band, which is one row tall.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Starts one row above the top visible row and paints VISIBLE_ITEMS + 3 rows, so rows
        // partly shown at either edge are drawn; offset 7.4 paints positions 4 to 11.
        int first = (int) Math.floor(offset) - VISIBLE_ITEMS / 2 - 1;
        for (int position = first; position <= first + VISIBLE_ITEMS + 2; position++) {
            if (!cyclic && (position < 0 || position >= count)) {
                continue;
            }
            float dy = (position - offset) * itemHeight;
            // Only the row within half a row of the middle gets the darker paint.
            Paint paint = Math.abs(dy) < itemHeight / 2 ? centerPaint : outerPaint;
            // Subtracting the midpoint of ascent and descent centres the text on its row.
            float baseline = centerY + dy - (paint.descent() + paint.ascent()) / 2;
            // Positions outside the items reach here only on cyclic wheels, where normalize wraps
            // them.
            canvas.drawText(getContentText(normalize(position)), centerX, baseline, paint);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
