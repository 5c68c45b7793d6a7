/*
 * Connects MyPayFeesPopupWindow's annotated fields and its onClick handler to the views of the
 * popup layout. The constructor looks up each id under source and stores five TextViews into the
 * target. It attaches a click listener to the pay-way label, the close button and the confirm
 * button, and each listener passes the clicked view to target.onClick. unbind reverses this once:
 * it clears the target's fields and detaches the three listeners.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class AllIndentRVAdapter$MyPayFeesPopupWindow_ViewBinding implements Unbinder {
    /**
     * Holds the popup from construction until unbind. Null afterwards, and unbind uses that null
     * to detect a second call.
     */
    private AllIndentRVAdapter.MyPayFeesPopupWindow target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners. The close and
     * confirm views have no field on the target, so this is the only reference to them.
     */
    private View viewTvPayway;
    private View viewIbPayfeesClose;
    private View viewBtnAffirmpay;

    @UiThread
    public AllIndentRVAdapter$MyPayFeesPopupWindow_ViewBinding(final AllIndentRVAdapter.MyPayFeesPopupWindow target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has the
        // wrong type. The error message quotes the description string.
        target.tvPayfessType = Utils.findRequiredViewAsType(source, R.id.tv_payfess_type, "field 'tvPayfessType'", TextView.class);
        target.tv_goodstype = Utils.findRequiredViewAsType(source, R.id.tv_pay_goodstype, "field 'tv_goodstype'", TextView.class);
        // tv_payway needs both a field and a click handler, so it is looked up once, then cast
        // into the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
        target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
        viewTvPayway = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so one press reaches onClick
        // once. The anonymous listener captures target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvNengdouAward = Utils.findRequiredViewAsType(source, R.id.tv_nengdou_award, "field 'tvNengdouAward'", TextView.class);
        target.tvPayfeesMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_payfees_close, "method 'onClick'");
        viewIbPayfeesClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_affirmpay, "method 'onClick'");
        viewBtnAffirmpay = view;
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
        AllIndentRVAdapter.MyPayFeesPopupWindow target = this.target;
        // target is cleared before anything else, so a second unbind fails here instead of
        // dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayfessType = null;
        target.tv_goodstype = null;
        target.tvPayway = null;
        target.tvNengdouAward = null;
        target.tvPayfeesMoneynum = null;

        // Detaching the listeners drops the views' references to the captured target, so the popup
        // is not kept reachable through its layout.
        viewTvPayway.setOnClickListener(null);
        viewTvPayway = null;
        viewIbPayfeesClose.setOnClickListener(null);
        viewIbPayfeesClose = null;
        viewBtnAffirmpay.setOnClickListener(null);
        viewBtnAffirmpay = null;
    }
}
