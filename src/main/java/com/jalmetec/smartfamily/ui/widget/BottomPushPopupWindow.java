package com.jalmetec.smartfamily.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup that rises from the bottom of an activity, full width, showing the view that the
 * subclass builds in generateCustomView, and dims the activity while it is open. The content view
 * is built inside this constructor, so a subclass's views are bound when its own constructor goes
 * on; context is set before that. The activity stays dimmed while any of its popups shows.
 */
public abstract class BottomPushPopupWindow<T> extends PopupWindow {

    /** The popups shown by show(), so that one closing doesn't undim another's activity. */
    private static final List<BottomPushPopupWindow> SHOWN = new ArrayList<BottomPushPopupWindow>();

    protected Context context;
    private Activity activity;

    public BottomPushPopupWindow(Context context, T data) {
        super(context);
        this.context = context;
        setContentView(generateCustomView(data));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    protected abstract View generateCustomView(T data);

    /**
     * Shows the popup at the bottom of activity's window. Showing it while it shows does nothing.
     */
    public void show(Activity activity) {
        if (isShowing()) {
            return;
        }
        this.activity = activity;
        SHOWN.add(this);
        setBackgroundAlpha(0.5f);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        SHOWN.remove(this);
        for (BottomPushPopupWindow popup : SHOWN) {
            if (popup.activity == activity && popup.isShowing()) {
                return;
            }
        }
        setBackgroundAlpha(1f);
    }

    private void setBackgroundAlpha(float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
