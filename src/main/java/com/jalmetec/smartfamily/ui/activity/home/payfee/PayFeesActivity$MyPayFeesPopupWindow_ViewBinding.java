/*
 * Binds the order popup's views to a MyPayFeesPopupWindow and sends clicks on three of them to its
 * onClick. The constructor looks up each view by id in the inflated source and fails at once if a
 * view is missing or has the wrong type. unbind reverses this work. The three clickable views are
 * also kept in fields of this binding, so unbind can remove their listeners after it has cleared
 * the target's fields. Expected use is one constructor call and then at most one unbind; a second
 * unbind throws.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class PayFeesActivity$MyPayFeesPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a repeated call.
   */
  private PayFeesActivity.MyPayFeesPopupWindow target;

  /**
   * Kept apart from target.tvPayway because unbind nulls the target's fields first and still needs
   * this view to remove its listener.
   */
  private View viewTvPayway;

  private View viewIbPayfeesClose;

  private View viewBtnAffirmpay;

  @UiThread
  public PayFeesActivity$MyPayFeesPopupWindow_ViewBinding(
      final PayFeesActivity.MyPayFeesPopupWindow target, View source) {
    this.target = target;

    View view;
    target.tvPayfessType = Utils.findRequiredViewAsType(source, R.id.tv_payfess_type, "field 'tvPayfessType'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the
    // untyped view is also needed for the click listener; the description string appears in the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
    target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    viewTvPayway = view;
    // The debouncing listener drops any further click that arrives before the main thread has
    // finished handling this one, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPayfeesMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "field 'ibPayfeesClose' and method 'onClick'");
    target.ibPayfeesClose = Utils.castView(view, R.id.ib_payfees_close, "field 'ibPayfeesClose'", ImageButton.class);
    viewIbPayfeesClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPayGoodstype = Utils.findRequiredViewAsType(source, R.id.tv_pay_goodstype, "field 'tvPayGoodstype'", TextView.class);
    target.tvZuigao = Utils.findRequiredViewAsType(source, R.id.tv_zuigao, "field 'tvZuigao'", TextView.class);
    target.tvMaximumIntegral = Utils.findRequiredViewAsType(source, R.id.tv_maximum_integral, "field 'tvMaximumIntegral'", TextView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    target.tvTvAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_tv_already_num, "field 'tvTvAlreadyNum'", TextView.class);
    // tv_orderdetail_freight is bound as an EditText, so a layout that uses a plain TextView for
    // this id fails here with a type error.
    target.tvOrderdetailFreight = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_freight, "field 'tvOrderdetailFreight'", EditText.class);
    target.tvNengDou = Utils.findRequiredViewAsType(source, R.id.tv_nengdou, "field 'tvNengDou'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_affirmpay, "field 'btnAffirmpay' and method 'onClick'");
    target.btnAffirmpay = Utils.castView(view, R.id.btn_affirmpay, "field 'btnAffirmpay'", Button.class);
    viewBtnAffirmpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The popup hides or shows this container depending on the deduction rule it reads when it is
    // built.
    target.nengDouNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_nengdou, "field 'nengDouNumLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeesActivity.MyPayFeesPopupWindow target = this.target;
    // A second call throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayfessType = null;
    target.tvPayway = null;
    target.tvPayfeesMoneynum = null;
    target.ibPayfeesClose = null;
    target.tvPayGoodstype = null;
    target.tvZuigao = null;
    target.tvMaximumIntegral = null;
    target.tvMy = null;
    target.tvAlready = null;
    target.tvTvAlreadyNum = null;
    target.tvOrderdetailFreight = null;
    target.tvNengDou = null;
    target.tvPayment = null;
    target.btnAffirmpay = null;
    target.nengDouNumLayout = null;

    // The listeners capture target, so removing them from the held views drops their references to
    // the popup.
    viewTvPayway.setOnClickListener(null);
    viewTvPayway = null;
    viewIbPayfeesClose.setOnClickListener(null);
    viewIbPayfeesClose = null;
    viewBtnAffirmpay.setOnClickListener(null);
    viewBtnAffirmpay = null;
  }
}
