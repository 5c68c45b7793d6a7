/*
 * Finds the list view of an IdentityCheckActivity by resource id and stores it in lv_list;
 * unbind() clears it again.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class IdentityCheckActivity_ViewBinding implements Unbinder {
    private IdentityCheckActivity target;

    @UiThread
    public IdentityCheckActivity_ViewBinding(IdentityCheckActivity target) {
        // With no root given, the decor view is searched, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityCheckActivity_ViewBinding(IdentityCheckActivity target, View source) {
        this.target = target;

        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_identitycheck_list, "field 'lv_list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityCheckActivity target = this.target;
        // Once cleared, target is null, so a repeated unbind() throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_list = null;
    }
}
