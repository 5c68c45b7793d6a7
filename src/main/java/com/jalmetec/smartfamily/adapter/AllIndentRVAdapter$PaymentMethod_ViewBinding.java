/*
 * Connects PaymentMethod's fields and its onClick handler to the payment-method layout. The
 * constructor resolves six clickable ids plus a balance label under source. It stores four views
 * into the target and gives every clickable view a debounced listener that passes the view to
 * target.onClick, which switches on the view id. The Alipay, WeChat and close views are both
 * fields and click targets. mlayout, tv_pay_yzf and tv_pay_jsyh are click-only, and tv_balance_sum
 * is field-only. unbind may run once: it nulls the target's four fields and detaches all six
 * listeners.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class AllIndentRVAdapter$PaymentMethod_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind treats null as already unbound and throws.
     */
    private AllIndentRVAdapter.PaymentMethod target;

    /**
     * One reference per clickable view. Three of these views have no target field, so these
     * references are what let unbind reach their listeners.
     */
    private View viewTvPayZfb;
    private View viewTvPayWx;
    private View viewIbPayfeesClose;
    private View viewMlayout;
    private View viewTvPayYzf;
    private View viewTvPayJsyh;

    @UiThread
    public AllIndentRVAdapter$PaymentMethod_ViewBinding(final AllIndentRVAdapter.PaymentMethod target, View source) {
        this.target = target;

        View view;
        // Each view that is both a field and a click target is found once with findRequiredView,
        // which throws naming the description if the id is missing. It is then cast into the field
        // and given its listener.
        view = Utils.findRequiredView(source, R.id.tv_pay_zfb, "field 'zfb' and method 'onClick'");
        target.zfb = Utils.castView(view, R.id.tv_pay_zfb, "field 'zfb'", TextView.class);
        viewTvPayZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_wx, "field 'wx' and method 'onClick'");
        target.wx = Utils.castView(view, R.id.tv_pay_wx, "field 'wx'", TextView.class);
        viewTvPayWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_payfees_close, "field 'Return' and method 'onClick'");
        target.Return = Utils.castView(view, R.id.ib_payfees_close, "field 'Return'", ImageView.class);
        viewIbPayfeesClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The balance label is display-only. It gets no listener and no saved view reference.
        target.balance_sum = Utils.findRequiredViewAsType(source, R.id.tv_balance_sum, "field 'balance_sum'", TextView.class);
        // The balance row, the Bestpay entry and the bank-card entry are click-only: only their
        // listener and view reference are kept.
        view = Utils.findRequiredView(source, R.id.mlayout, "method 'onClick'");
        viewMlayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_yzf, "method 'onClick'");
        viewTvPayYzf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_jsyh, "method 'onClick'");
        viewTvPayJsyh = view;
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
        AllIndentRVAdapter.PaymentMethod target = this.target;
        // The field is cleared before any view is touched, so a repeated unbind stops at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zfb = null;
        target.wx = null;
        target.Return = null;
        target.balance_sum = null;

        // Each anonymous listener captures target. Removing them lets the popup be collected even
        // if the layout views outlive it.
        viewTvPayZfb.setOnClickListener(null);
        viewTvPayZfb = null;
        viewTvPayWx.setOnClickListener(null);
        viewTvPayWx = null;
        viewIbPayfeesClose.setOnClickListener(null);
        viewIbPayfeesClose = null;
        viewMlayout.setOnClickListener(null);
        viewMlayout = null;
        viewTvPayYzf.setOnClickListener(null);
        viewTvPayYzf = null;
        viewTvPayJsyh.setOnClickListener(null);
        viewTvPayJsyh = null;
    }
}
