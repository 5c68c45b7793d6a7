/*
 * Connects the payment-method chooser popup to its layout. The constructor finds four required
 * views, the close button and three option labels, and sends clicks on each to the popup's onClick
 * through a debouncing listener. No views are stored on the popup itself. The binding keeps the
 * four views only so that unbind can remove their listeners, and unbind must be called at most
 * once.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class OrderCenterActivityDetails$MyPaymentmethodPopupWindow_ViewBinding implements Unbinder {
  private OrderCenterActivityDetails.MyPaymentmethodPopupWindow target;

  private View ibPayfeesCloseView;

  private View tvPayGoodstypeView;

  private View tvPayWxView;

  private View tvPayYzfView;

  /**
   * Every lookup throws if its id is absent from source, so the chooser layout must contain all
   * four ids.
   */
  @UiThread
  public OrderCenterActivityDetails$MyPaymentmethodPopupWindow_ViewBinding(
      final OrderCenterActivityDetails.MyPaymentmethodPopupWindow target, View source) {
    this.target = target;

    View view;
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

  /**
   * Clearing target first makes a repeated call fail with IllegalStateException rather than a
   * NullPointerException on the view fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderCenterActivityDetails.MyPaymentmethodPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
