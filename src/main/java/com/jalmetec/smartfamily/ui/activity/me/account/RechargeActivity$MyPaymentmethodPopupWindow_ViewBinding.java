/*
 * Connects the payment-method chooser popup to its layout. Four views are found in the inflated
 * source: the close button and three method options. Each gets a debounced click listener that
 * forwards to the popup's onClick, which switches on the view id. None of these views is stored on
 * the popup itself, so the binding keeps its own references only to remove the listeners in
 * unbind. unbind can run once: it nulls target before clearing the listeners and throws
 * IllegalStateException if it is called again.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class RechargeActivity$MyPaymentmethodPopupWindow_ViewBinding implements Unbinder {
  private RechargeActivity.MyPaymentmethodPopupWindow target;

  private View ibPayfeesCloseView;

  private View tvPayGoodstypeView;

  private View tvPayWxView;

  private View tvPayYzfView;

  @UiThread
  public RechargeActivity$MyPaymentmethodPopupWindow_ViewBinding(
      final RechargeActivity.MyPaymentmethodPopupWindow target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw at bind time, with this description in the
    // message, rather than failing later on a click.
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "method 'onClick'");
    ibPayfeesCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_goodstype, "method 'onClick'");
    tvPayGoodstypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_wx, "method 'onClick'");
    tvPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_yzf, "method 'onClick'");
    tvPayYzfView = view;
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
    // Nulling target is what marks the binding as spent; the listeners are then detached so the
    // views no longer reach the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ibPayfeesCloseView.setOnClickListener(null);
    ibPayfeesCloseView = null;
    tvPayGoodstypeView.setOnClickListener(null);
    tvPayGoodstypeView = null;
    tvPayWxView.setOnClickListener(null);
    tvPayWxView = null;
    tvPayYzfView.setOnClickListener(null);
    tvPayYzfView = null;
  }
}
