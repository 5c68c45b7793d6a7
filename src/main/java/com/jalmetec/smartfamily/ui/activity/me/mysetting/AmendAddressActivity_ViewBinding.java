/*
 * Connects the address activity's RecyclerView field to the view with its id, searching the
 * window's decor view or a given root, and clears that field again in unbind. unbind can succeed
 * only once, because a second call finds the target already null and throws.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class AmendAddressActivity_ViewBinding implements Unbinder {
    private AmendAddressActivity target;

    @UiThread
    public AmendAddressActivity_ViewBinding(AmendAddressActivity target) {
        // Uses the activity's decor view as the root, so the id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AmendAddressActivity_ViewBinding(AmendAddressActivity target, View source) {
        this.target = target;

        target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_amendaddress_address, "field 'rv_address'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AmendAddressActivity target = this.target;
        // Nulling the target marks the binding as used, which is what makes a repeated unbind
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rv_address = null;
    }
}
