/*
 * Connects AmendPwdActivity to its layout: each field is looked up by id under a source view and
 * cast to its type, and five clickable views get a listener that forwards to the activity's single
 * onClick, which switches on the view id. The clickable views are also kept here so that unbind
 * can detach their listeners. unbind clears the activity's view fields and these listeners, and a
 * second call throws.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class AmendPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AmendPwdActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewGetcode;
    private View viewEye1;
    private View viewEye2;
    private View viewEye3;
    private View viewConfirm;

    @UiThread
    public AmendPwdActivity_ViewBinding(AmendPwdActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AmendPwdActivity_ViewBinding(final AmendPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_amendpwd_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_amendpwd_getcode, "field 'tv_getcode' and method 'onClick'");
        target.tv_getcode = Utils.castView(view, R.id.tv_amendpwd_getcode, "field 'tv_getcode'", TextView.class);
        viewGetcode = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one is still being
        // handled, so a fast double tap forwards only one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_amendpwd_pwd, "field 'et_pwd'", EditText.class);
        target.et_againpwd = Utils.findRequiredViewAsType(source, R.id.et_amendpwd_againpwd, "field 'et_againpwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_amendpwd_eye1, "field 'iv_eye1' and method 'onClick'");
        target.iv_eye1 = Utils.castView(view, R.id.iv_amendpwd_eye1, "field 'iv_eye1'", ImageView.class);
        viewEye1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_amendpwd_eye2, "field 'iv_eye2' and method 'onClick'");
        target.iv_eye2 = Utils.castView(view, R.id.iv_amendpwd_eye2, "field 'iv_eye2'", ImageView.class);
        viewEye2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.et_oldpwd = Utils.findRequiredViewAsType(source, R.id.et_amendpwd_oldpwd, "field 'et_oldpwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_amendpwd_eye3, "field 'iv_eye3' and method 'onClick'");
        target.iv_eye3 = Utils.castView(view, R.id.iv_amendpwd_eye3, "field 'iv_eye3'", ImageView.class);
        viewEye3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The confirm button has no field on the activity; only its click is bound, so the view is
        // kept just here.
        view = Utils.findRequiredView(source, R.id.btn_amenpwd_confirm, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AmendPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_code = null;
        target.tv_getcode = null;
        target.et_pwd = null;
        target.et_againpwd = null;
        target.iv_eye1 = null;
        target.iv_eye2 = null;
        target.et_oldpwd = null;
        target.iv_eye3 = null;

        // Removing each listener drops its reference to the activity, so the views stop keeping it
        // reachable.
        viewGetcode.setOnClickListener(null);
        viewGetcode = null;
        viewEye1.setOnClickListener(null);
        viewEye1 = null;
        viewEye2.setOnClickListener(null);
        viewEye2 = null;
        viewEye3.setOnClickListener(null);
        viewEye3 = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
