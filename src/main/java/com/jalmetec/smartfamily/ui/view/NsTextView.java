package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of a card in the home page's card pager.
 */
public class NsTextView extends TextView {

    public NsTextView(Context context) {
        super(context);
    }

    public NsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
