package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetec.smartfamily.ui.widget.SwipeMenuLayout;

/**
 * A list row that slides left to show its delete button: the first child is the row's content,
 * the second the delete button.
 */
public class SlideDelete extends SwipeMenuLayout {

    public SlideDelete(Context context) {
        super(context);
    }

    public SlideDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slides the delete button in (true) or back out (false).
     */
    public void isShowDelete(boolean showDelete) {
        if (showDelete) {
            smoothOpen();
        } else {
            smoothClose();
        }
    }
}
