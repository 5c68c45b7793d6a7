/*
 * ButterKnife view binding that assigns ShippingAddressActivity's list, empty-state text, spinner
 * icon and loading layout by id. unbind clears them again.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
    private ShippingAddressActivity target;

    @UiThread
    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
        // Binds against the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target, View source) {
        this.target = target;

        // All four lookups are required; a missing id in the layout fails at bind time.
        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_shippingaddress_list, "field 'lv_list'", ListView.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_shippingaddress_nodata, "field 'tv_nodata'", TextView.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_shippingaddress_loading, "field 'iv_loading'", ImageView.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_shippingaddress_loading, "field 'll_loading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingAddressActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these are cleared, closeLoading and nodata take their null-check path and return
        // without acting.
        target.lv_list = null;
        target.tv_nodata = null;
        target.iv_loading = null;
        target.ll_loading = null;
    }
}
