/*
 * Connects the views of the pay-fees popup layout to MyPayFeesPopupWindow and later removes those
 * links. The constructor looks up each view in source, stores five of them in the target's fields,
 * and gives the pay-way label, the confirm button and the close button a debounced listener that
 * forwards to target.onClick. The clicked views are also kept here, so unbind can clear their
 * listeners after the target's fields are nulled.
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

public class OrderCenterActivityList$MyPayFeesPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private OrderCenterActivityList.MyPayFeesPopupWindow target;

  private View view2131297659;

  private View view2131296640;

  private View view2131296364;

  @UiThread
  public OrderCenterActivityList$MyPayFeesPopupWindow_ViewBinding(final OrderCenterActivityList.MyPayFeesPopupWindow target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves the cast
    // and the listener.
    View view;
    target.tvPayfessType = Utils.findRequiredViewAsType(source, R.id.tv_payfess_type, "field 'tvPayfessType'", TextView.class);
    target.tv_goodstype = Utils.findRequiredViewAsType(source, R.id.tv_pay_goodstype, "field 'tv_goodstype'", TextView.class);
    // findRequiredView throws when source lacks the id, with the quoted text naming what needed
    // it, so the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
    target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    view2131297659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayfeesMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_affirmpay, "field 'btnAffirmpay' and method 'onClick'");
    target.btnAffirmpay = Utils.castView(view, R.id.btn_affirmpay, "field 'btnAffirmpay'", TextView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close button has no field in the target, so only this class holds a reference to it.
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "method 'onClick'");
    view2131296640 = view;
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
    OrderCenterActivityList.MyPayFeesPopupWindow target = this.target;
    // unbind runs once; a second call throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayfessType = null;
    target.tv_goodstype = null;
    target.tvPayway = null;
    target.tvPayfeesMoneynum = null;
    target.btnAffirmpay = null;

    // The anonymous listeners capture target, so removing them drops the views' hold on the popup.
    view2131297659.setOnClickListener(null);
    view2131297659 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
