/*
 * Attaches, and later detaches, the click handling of the payment-method popup layout. Each view
 * is looked up in source, kept in a private field of this class and given a debounced listener.
 * unbind first clears the target, then removes every listener and drops every saved view.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

/**
 * MyPaymentmethodPopupWindow binds no fields; its five clickable views all route to
 * target.onClick, which switches on the view id.
 */
public class OrderCenterActivityList$MyPaymentmethodPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private OrderCenterActivityList.MyPaymentmethodPopupWindow target;

  private View view2131297654;

  private View view2131297651;

  private View view2131297653;

  private View view2131296923;

  private View view2131296640;

  @UiThread
  public OrderCenterActivityList$MyPaymentmethodPopupWindow_ViewBinding(
      final OrderCenterActivityList.MyPaymentmethodPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, so the popup layout must contain each id
    // used here.
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "method 'onClick'");
    view2131296640 = view;
    // The debounced listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_goodstype, "method 'onClick'");
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_wx, "method 'onClick'");
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlayout, "method 'onClick'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_yzf, "method 'onClick'");
    view2131297654 = view;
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
    // A second unbind throws here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture target, so clearing them is what releases the views' reference to the
    // popup.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
  }
}
