package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;

/**
 * The twin of BottomPushPopupWindow whose content pushes in from the right, sliding left, as a
 * second page over a bottom popup.
 */
public abstract class LeftPushPopupWindow<T> extends BottomPushPopupWindow<T> {

    public LeftPushPopupWindow(Context context, T data) {
        super(context, data);
        setAnimationStyle(0);
    }

    @Override
    public void show(Activity activity) {
        if (isShowing()) {
            return;
        }
        super.show(activity);
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(250);
        getContentView().startAnimation(slide);
    }
}
