/*
 * Connects the fee popup to its inflated layout. The constructor finds four required text views
 * and stores them into the popup's fields. It also attaches click listeners to the pay-method
 * label, the close button and the confirm button, and each listener calls the popup's single
 * onClick. The three clicked views are kept in fields so that unbind can detach their listeners
 * later, and unbind may run only once per binding.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class OrderCenterActivityDetails$MyPayFeesPopupWindow_ViewBinding implements Unbinder {
  private OrderCenterActivityDetails.MyPayFeesPopupWindow target;

  private View tvPaywayView;

  private View ibPayfeesCloseView;

  private View btnAffirmpayView;

  /**
   * Each findRequired lookup throws if its id is missing from source, and the exception names the
   * field or method from the description string. So the layout must contain every id used here.
   */
  @UiThread
  public OrderCenterActivityDetails$MyPayFeesPopupWindow_ViewBinding(final OrderCenterActivityDetails.MyPayFeesPopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.tvPayfessType = Utils.findRequiredViewAsType(source, R.id.tv_payfess_type, "field 'tvPayfessType'", TextView.class);
    target.tv_goodstype = Utils.findRequiredViewAsType(source, R.id.tv_pay_goodstype, "field 'tv_goodstype'", TextView.class);
    // The pay-method label is both a bound field and a click target, so it is found once, cast to
    // TextView and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
    target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    tvPaywayView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap on a bound view gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayfeesMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "method 'onClick'");
    ibPayfeesCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_affirmpay, "method 'onClick'");
    btnAffirmpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Target is read and cleared first, so a second call throws instead of touching fields that are
   * already null. Then the views and listeners are dropped so the popup and its views can be
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderCenterActivityDetails.MyPayFeesPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayfessType = null;
    target.tv_goodstype = null;
    target.tvPayway = null;
    target.tvPayfeesMoneynum = null;

    tvPaywayView.setOnClickListener(null);
    tvPaywayView = null;
    ibPayfeesCloseView.setOnClickListener(null);
    ibPayfeesCloseView = null;
    btnAffirmpayView.setOnClickListener(null);
    btnAffirmpayView = null;
  }
}
