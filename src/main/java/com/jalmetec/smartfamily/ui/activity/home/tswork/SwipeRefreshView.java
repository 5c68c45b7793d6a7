/*
 * A SwipeRefreshLayout that also keeps a per-page item count, set through setItemCount; both
 * constructors pass straight to the superclass.
 */
package com.jalmetec.smartfamily.ui.activity.home.tswork;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局，记录每页条数
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    /**
     * Holds the last value given to setItemCount, and starts at 0.
     */
    private int itemCount;

    public SwipeRefreshView(Context context) {
        super(context);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 每页的条数
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
