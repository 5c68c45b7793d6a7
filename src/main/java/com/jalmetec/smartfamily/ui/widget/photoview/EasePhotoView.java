/*
 * Shows a photo through three matrices: baseMatrix fits the whole photo centred in the view,
 * suppMatrix holds the user's zoom and pan, and drawMatrix is base followed by supp, which is
 * given to the ImageView. The pinch, drag and double-tap handlers change only suppMatrix and then
 * call apply, which recentres or clamps the photo and folds that correction back into suppMatrix.
 * fit resets both matrices whenever the drawable or the view size changes.
 */
package com.jalmetec.smartfamily.ui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A photo that fits the view and can be zoomed: pinch to zoom between 1x and 4x, double tap to
 * zoom to 2x and back, drag to move a zoomed photo. While zoomed, a pager around it doesn't take
 * the drags.
 */
public class EasePhotoView extends ImageView {

    /**
     * The upper bound on suppMatrix's scale, so relative to the fitted size, not to the photo's
     * pixels.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public EasePhotoView(Context context) {
        this(context, null);
    }

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView only draws through the image matrix in MATRIX scale type, so setImageMatrix
        // would have no effect without this.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // The factor is clamped so the total scale stays within 1..4: at scale 3 a pinch
                // factor of 2 becomes 4/3, giving 4; at scale 1.2 a factor of 0.5 becomes 0.833,
                // giving 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging pans only when zoomed; the distances are old minus new position, hence
                // the negation.
                if (getScale() > 1f) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed at all, even to 1.5 by a pinch, a double tap returns to the fitted
                // view; at 1x it zooms to 2x around the tapped point.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before this class's fields exist.
        if (baseMatrix != null) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view's size is only known once it is laid out, so the fit is computed again with it.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the whole gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // Asked on every event: while zoomed the parent must not intercept, so drags pan the
            // photo; at 1x a pager can take the swipe.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        return true;
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // The x scale stands for the zoom because suppMatrix only ever gets uniform scales and
        // translations.
        return values[Matrix.MSCALE_X];
    }

    /** Fits the whole photo in the view, centred, unzoomed. */
    private void fit() {
        Drawable drawable = getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        // Without a size or a positive intrinsic width (a colour drawable reports -1), baseMatrix
        // stays the identity.
        if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps a zoomed photo covering the view where it can, and shows the result. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            // Narrower photos are centred: view 400, photo 300 at left 20 gives 100 / 2 - 20 = 30.
            // Wider ones are pulled to close a gap: photo 800 at left 50 gives max(min(0, -50),
            // 400 - 850) = -50, bringing its left edge to 0.
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : Math.max(Math.min(0, -rect.left), getWidth() - rect.right);
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : Math.max(Math.min(0, -rect.top), getHeight() - rect.bottom);
            // The correction goes into suppMatrix as well, so the next gesture starts from the
            // corrected place; drawMatrix gets it directly, being already built.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
