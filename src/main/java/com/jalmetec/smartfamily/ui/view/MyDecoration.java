/*
 * Reserves a gap after every RecyclerView item in getItemOffsets and paints the divider drawable
 * into that gap in onDraw, so the two methods must agree on orientation and size. The orientation
 * is compared only with LinearLayoutManager.VERTICAL, and any other value is treated as
 * horizontal.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of size pixels after each item, painted with the given drawable: below the items for a
 * VERTICAL orientation, right of them for a HORIZONTAL one.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int orientation;
    private int size;

    /**
     * size is in pixels and is used both as the reserved offset and as the divider's thickness.
     */
    public MyDecoration(Context context, int orientation, int drawableId, int size) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No position check is made, so the last item gets a gap too.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached to the RecyclerView are visited. Each divider starts
        // just past the child's bottom (or right) margin and is size pixels thick: a bottom of
        // 100, a margin of 8 and a size of 2 give bounds from 108 to 110.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(child.getLeft(), top, child.getRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, child.getTop(), left + size, child.getBottom());
            }
            // The one drawable is shared by all children; setBounds moves it before each draw.
            divider.draw(c);
        }
    }
}
