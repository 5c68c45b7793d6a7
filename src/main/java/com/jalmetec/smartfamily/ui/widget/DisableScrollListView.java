package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetec.smartfamily.ui.view.HomeListView;

/**
 * A list that does not scroll itself: it takes the full height of its rows inside a ScrollView,
 * as HomeListView does.
 */
public class DisableScrollListView extends HomeListView {

    public DisableScrollListView(Context context) {
        super(context);
    }

    public DisableScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
