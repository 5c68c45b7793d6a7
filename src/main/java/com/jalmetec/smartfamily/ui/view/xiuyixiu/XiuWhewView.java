/*
 * One ValueAnimator runs progress from 0 to 1 every PERIOD ms, looping. Each frame redraws three
 * filled circles whose phases are a third apart, so a new ring starts every 800 ms. Whether
 * animator is null decides whether onDraw paints anything. That is why stop() clears it, and why
 * leaving the window calls stop().
 */
package com.jalmetec.smartfamily.ui.view.xiuyixiu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The "xiu yi xiu" sound wave: rings that grow from the centre and fade as they reach the edge,
 * one after another, from start() until stop().
 */
public class XiuWhewView extends View {

    private static final int RINGS = 3;
    /**
     * Time for one ring to grow from the centre to the edge, in milliseconds.
     */
    private static final long PERIOD = 2400;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public XiuWhewView(Context context) {
        this(context, null);
    }

    public XiuWhewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#3f8efc"));
    }

    public void start() {
        // A second start while running is ignored, so repeated calls don't stack animators.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PERIOD);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // invalidate then draws the view empty, since onDraw returns early without an animator.
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // Phase of ring i, taken mod 1: with progress 0.5 the rings sit at 0.5, 0.83 and 0.17.
            // Alpha falls from 160 at the centre to 0 at the full radius while the radius grows,
            // so each ring fades out as it reaches half the smaller side.
            float phase = (progress + (float) i / RINGS) % 1f;
            paint.setAlpha((int) (160 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, paint);
        }
    }
}
