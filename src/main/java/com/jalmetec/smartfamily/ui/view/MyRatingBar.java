/*
 * Builds five star ImageViews in code and keeps the lit count in star. A tap on star n runs
 * setStar(n) and then the listener, while a direct setStar call only redraws. Each star's click
 * handler reads the bar's own isClickable, so setClickable(false) on the bar makes the stars
 * display only. The stars are paths drawn by starDrawable, so no image resources are needed.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars in a row. While the bar is clickable (as it starts), a tap on a star lights it and the
 * stars before it, and the listener hears the new rating (1 to 5); setStar shows a rating without
 * telling it.
 */
public class MyRatingBar extends LinearLayout {

    private static final int STARS = 5;

    /**
     * Number of lit stars, kept between 0 and STARS by setStar.
     */
    private int star;
    private OnRatingChangeListener onRatingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The handlers check this flag at tap time, so it must be true for taps to count.
        setClickable(true);
        // 28 dp in pixels: at density 2 each star is 56 px with an 11 px gap (56 / 5, integer
        // division) to its right.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            // Each listener captures its own 1-based rating, so the third star reports 3.
            final int rating = i + 1;
            ImageView starView = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 5;
            starView.setLayoutParams(params);
            starView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClickable()) {
                        return;
                    }
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(starView);
        }
        // Starts with no star lit, which also gives every star its first drawable.
        setStar(0);
    }

    /**
     * Clamps into 0 to 5 (7 becomes 5, -1 becomes 0) and repaints all five stars; a star is lit
     * when its index is below the count.
     */
    public void setStar(int star) {
        this.star = Math.max(0, Math.min(star, STARS));
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starDrawable(i < this.star));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Traces ten points that alternate between outer radius 50 and inner radius 20 around (50, 52)
     * in a 100 by 100 box. It starts straight up at -90 degrees and steps 36 degrees, which gives
     * a five-pointed star; PathShape scales the box to the view. A new drawable is built for every
     * star on every setStar call.
     */
    private static ShapeDrawable starDrawable(boolean lit) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? 50 : 20;
            float x = (float) (50 + radius * Math.cos(angle));
            float y = (float) (52 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 100));
        drawable.getPaint().setColor(lit ? Color.parseColor("#ffb400") : Color.parseColor("#d8d8d8"));
        return drawable;
    }

    public interface OnRatingChangeListener {
        /**
         * Taps pass whole numbers from 1 to 5.
         */
        void onRatingChange(float RatingCount);
    }
}
