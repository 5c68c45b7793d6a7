package com.jalmetec.smartfamily.ui.view;

import android.content.Context;

/**
 * A line of the theme's list divider between a RecyclerView's items, across them for VERTICAL
 * lists and down between them for HORIZONTAL ones: the support library's decoration.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
