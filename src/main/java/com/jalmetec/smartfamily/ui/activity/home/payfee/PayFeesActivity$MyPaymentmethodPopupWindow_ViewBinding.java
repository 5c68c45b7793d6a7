/*
 * Wires up the payment-method sheet. One TextView field of MyPaymentmethodPopupWindow is bound,
 * and six clickable views (the close button, the mlayout row and four other options) send their
 * clicks to the sheet's single onClick, which branches on the view id. These clickable views are
 * held only in this binding and not on the target, so unbind can still remove their listeners.
 * unbind may run only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class PayFeesActivity$MyPaymentmethodPopupWindow_ViewBinding implements Unbinder {
  private PayFeesActivity.MyPaymentmethodPopupWindow target;

  private View viewIbPayfeesClose;

  private View viewTvPayGoodstype;

  private View viewTvPayWx;

  private View viewMlayout;

  private View viewTvPayYzf;

  private View viewTvPayJsyh;

  @UiThread
  public PayFeesActivity$MyPaymentmethodPopupWindow_ViewBinding(
      final PayFeesActivity.MyPaymentmethodPopupWindow target, View source) {
    this.target = target;

    View view;
    target.balance_sum = Utils.findRequiredViewAsType(source, R.id.tv_balance_sum, "field 'balance_sum'", TextView.class);
    // This view is only a click target, so the description names just the method; the popup has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "method 'onClick'");
    viewIbPayfeesClose = view;
    // All six listeners forward to the same target.onClick, whose switch on the view id picks the
    // action. A new option therefore needs both a listener here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_goodstype, "method 'onClick'");
    viewTvPayGoodstype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_wx, "method 'onClick'");
    viewTvPayWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlayout, "method 'onClick'");
    viewMlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_yzf, "method 'onClick'");
    viewTvPayYzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_jsyh, "method 'onClick'");
    viewTvPayJsyh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeesActivity.MyPaymentmethodPopupWindow target = this.target;
    // The first unbind clears all fields and listeners; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance_sum = null;

    // Each held view loses its listener before its reference is cleared; the order among the six
    // views does not matter.
    viewIbPayfeesClose.setOnClickListener(null);
    viewIbPayfeesClose = null;
    viewTvPayGoodstype.setOnClickListener(null);
    viewTvPayGoodstype = null;
    viewTvPayWx.setOnClickListener(null);
    viewTvPayWx = null;
    viewMlayout.setOnClickListener(null);
    viewMlayout = null;
    viewTvPayYzf.setOnClickListener(null);
    viewTvPayYzf = null;
    viewTvPayJsyh.setOnClickListener(null);
    viewTvPayJsyh = null;
  }
}
