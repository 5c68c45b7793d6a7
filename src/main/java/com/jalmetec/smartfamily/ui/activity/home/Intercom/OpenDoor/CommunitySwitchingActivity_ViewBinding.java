/*
 * Looks up the four views declared with @BindView in CommunitySwitchingActivity and assigns them
 * to its fields, then clears those fields again in unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class CommunitySwitchingActivity_ViewBinding implements Unbinder {
    private CommunitySwitchingActivity target;

    @UiThread
    public CommunitySwitchingActivity_ViewBinding(CommunitySwitchingActivity target) {
        // Uses the window's decor view as the search root, so it works only after setContentView
        // has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunitySwitchingActivity_ViewBinding(CommunitySwitchingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.imgCurrent = Utils.findRequiredViewAsType(source, R.id.img_current, "field 'imgCurrent'", ImageView.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunitySwitchingActivity target = this.target;
        // A second unbind call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCurrent = null;
        target.tvCommunity = null;
        target.mRecyclerview = null;
        target.tvUnit = null;
    }
}
