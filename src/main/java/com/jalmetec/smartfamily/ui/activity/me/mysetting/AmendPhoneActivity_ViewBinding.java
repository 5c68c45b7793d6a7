/*
 * Binds the phone activity's two edit texts and the "get code" text, searching the decor view or a
 * given root. The "get code" text and the submit button both get debouncing listeners that forward
 * to the same onClick(View), which chooses its action by view id. Both clickable views are kept in
 * fields so unbind can remove their listeners. unbind also nulls the three bound fields and the
 * target, and a second call throws.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class AmendPhoneActivity_ViewBinding implements Unbinder {
    private AmendPhoneActivity target;

    private View viewGetCode;
    private View viewSubmit;

    @UiThread
    public AmendPhoneActivity_ViewBinding(AmendPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AmendPhoneActivity_ViewBinding(final AmendPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_amendphone_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_amendphone_code, "field 'et_code'", EditText.class);
        // The view is found once and used twice: it is cast to fill the tv_getcode field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_amendphone_getcode, "field 'tv_getcode' and method 'onClick'");
        // castView fails with an exception naming the field if the view with this id is not a
        // TextView.
        target.tv_getcode = Utils.castView(view, R.id.tv_amendphone_getcode, "field 'tv_getcode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so onClick can switch on its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_amendphone_submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to the same onClick as the "get code" text; the id switch there tells
                // the two apart.
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AmendPhoneActivity target = this.target;
        // A second unbind finds the target already null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_code = null;
        target.tv_getcode = null;

        // Removing the listeners drops their references to the activity held through the final
        // target.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
