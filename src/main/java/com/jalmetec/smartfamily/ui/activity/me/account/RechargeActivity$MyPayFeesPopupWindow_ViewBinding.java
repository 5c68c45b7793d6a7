/*
 * Wires the pay-fees popup's layout to its fields and click handler. The constructor finds three
 * views in the inflated source view and stores two of them as TextView fields on the popup. Clicks
 * on the payment-way label, the confirm button and the close button all go to the popup's single
 * onClick, which tells them apart by view id. The binding keeps its own references to those three
 * views only so that unbind can remove their listeners later. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class RechargeActivity$MyPayFeesPopupWindow_ViewBinding implements Unbinder {
  private RechargeActivity.MyPayFeesPopupWindow target;

  private View tvPaywayView;

  private View btnAffirmpayView;

  private View ibPayfeesCloseView;

  @UiThread
  public RechargeActivity$MyPayFeesPopupWindow_ViewBinding(final RechargeActivity.MyPayFeesPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws right away if the id is absent from the layout. The description
    // string goes into that error message and names both the field and the handler that depend on
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
    target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    tvPaywayView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayfeesMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_affirmpay, "field 'btnAffirmpay' and method 'onClick'");
    target.btnAffirmpay = Utils.castView(view, R.id.btn_affirmpay, "field 'btnAffirmpay'", TextView.class);
    btnAffirmpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close button is bound for its click only, so no field on the popup holds it and unbind
    // has no popup field to clear for it.
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "method 'onClick'");
    ibPayfeesCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity.MyPayFeesPopupWindow target = this.target;
    // Checking target before clearing it makes unbind usable once. Without the check, a second
    // call would hit the nulled view fields and fail less clearly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayway = null;
    target.tvPayfeesMoneynum = null;
    target.btnAffirmpay = null;

    tvPaywayView.setOnClickListener(null);
    tvPaywayView = null;
    btnAffirmpayView.setOnClickListener(null);
    btnAffirmpayView = null;
    ibPayfeesCloseView.setOnClickListener(null);
    ibPayfeesCloseView = null;
  }
}
