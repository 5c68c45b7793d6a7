/*
 * ButterKnife view binding for AmendShippingAddressActivity. It assigns the four form views by id
 * and sends taps on the submit button to onClick. unbind undoes both steps.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class AmendShippingAddressActivity_ViewBinding implements Unbinder {
    private AmendShippingAddressActivity target;

    /**
     * The submit button view is kept so unbind can detach its listener.
     */
    private View view2131296367;

    @UiThread
    public AmendShippingAddressActivity_ViewBinding(AmendShippingAddressActivity target) {
        // Binds against the activity's decor view, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AmendShippingAddressActivity_ViewBinding(final AmendShippingAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so the layout must contain every id listed.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_amendshipping_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_amendshipping_phone, "field 'et_phone'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.tv_amendshipping_address, "field 'et_address'", TextView.class);
        target.et_specificaddress = Utils.findRequiredViewAsType(source, R.id.et_amendshipping_specificaddress, "field 'et_specificaddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_amendshipping_submit, "method 'onClick'");
        view2131296367 = view;
        // A debounced listener ignores a repeat tap that arrives before the previous one has been
        // handled, so the request is not posted twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AmendShippingAddressActivity target = this.target;
        // A second unbind throws; the target is cleared first so that check can work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.et_phone = null;
        target.et_address = null;
        target.et_specificaddress = null;

        view2131296367.setOnClickListener(null);
        view2131296367 = null;
    }
}
