/*
 * Counts the text up from 0 with a ValueAnimator over ofInt(0, number), writing each animated
 * value as the text. The ended flag is shared between the animator's end callback and
 * setAnimEndListener, so a listener learns of the finish whether it was set before or after the
 * count ended. Starting a new count or detaching the view cancels the current animator, and a
 * cancelled count never reports a finish.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up from 0 to the number given to setNumberWithAnim. The listener that is
 * set when the count ends is told then; one set after the count has ended is told at once.
 */
public class RaiseNumberAnimTextView extends TextView {

    private long duration = 1000;
    private TimeInterpolator animInterpolator;
    private AnimEndListener animEndListener;
    private ValueAnimator animator;
    private boolean ended;

    public RaiseNumberAnimTextView(Context context) {
        super(context);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberWithAnim(int number) {
        // Cancelling the previous count makes its own listener mark itself cancelled, so the old
        // animator cannot report a finish for the new number.
        if (animator != null) {
            animator.cancel();
        }
        // Reset before starting, so a listener set during this count waits for its end instead of
        // being told at once.
        ended = false;
        animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(duration);
        if (animInterpolator != null) {
            animator.setInterpolator(animInterpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Kept per animator, because ValueAnimator calls onAnimationEnd after
            // onAnimationCancel too; without the flag a cancelled count would report a finish.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ended = !canceled;
                if (ended && animEndListener != null) {
                    animEndListener.onAnimFinish();
                }
            }
        });
        animator.start();
    }

    /**
     * Also stretches a count that is running.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        // Only a running animator is changed; a finished one is left as is, and the next
        // setNumberWithAnim reads the new field.
        if (animator != null && animator.isRunning()) {
            animator.setDuration(duration);
        }
    }

    public void setAnimInterpolator(TimeInterpolator animInterpolator) {
        this.animInterpolator = animInterpolator;
    }

    public void setAnimEndListener(AnimEndListener animEndListener) {
        this.animEndListener = animEndListener;
        // Set after a finished count, the listener is called here at once; setting a listener
        // again after the end calls it again.
        if (ended && animEndListener != null) {
            animEndListener.onAnimFinish();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops text updates on a view no longer shown; ended stays false, so
        // no finish is reported.
        if (animator != null) {
            animator.cancel();
        }
    }

    public interface AnimEndListener {
        void onAnimFinish();
    }
}
