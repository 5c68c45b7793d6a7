/*
 * Binds the views of a payment popup layout into a NoIntegralPayFeesPopupWindow and sends taps on
 * the pay-way text, the close button and the confirm button to the target's onClick. The
 * constructor resolves thirteen views by id from source and assigns them to target fields. It
 * remembers the three clickable views so their listeners can be detached later. unbind reverses
 * this in a fixed order: it clears target, nulls the fields, then removes the listeners. A
 * repeated unbind throws rather than silently doing nothing.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class NoIntegralPayFeesPopupWindow_ViewBinding implements Unbinder {
  private NoIntegralPayFeesPopupWindow target;

  /**
   * These are references to the clickable views, used only by unbind to call
   * setOnClickListener(null) after the target fields are gone.
   */
  private View paywayClickView;
  private View closeClickView;
  private View affirmClickView;

  /**
   * This must be called on the UI thread. A missing id or a wrong view class throws here, before
   * any listener is attached to later views.
   */
  @UiThread
  public NoIntegralPayFeesPopupWindow_ViewBinding(final NoIntegralPayFeesPopupWindow target, View source) {
    this.target = target;

    View view;
    // The descriptive string appears only in the exception raised when the view cannot be found or
    // cast.
    target.tvPayfessType = Utils.findRequiredViewAsType(source, R.id.tv_payfess_type, "field 'tvPayfessType'", TextView.class);
    // The view is fetched untyped first because the same object is needed for the cast field, the
    // stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
    target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    paywayClickView = view;
    // Each debounced listener forwards the clicked view unchanged. Quick repeated taps are
    // ignored, so onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPayfeesMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "field 'ibPayfeesClose' and method 'onClick'");
    target.ibPayfeesClose = Utils.castView(view, R.id.ib_payfees_close, "field 'ibPayfeesClose'", ImageButton.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPayGoodstype = Utils.findRequiredViewAsType(source, R.id.tv_pay_goodstype, "field 'tvPayGoodstype'", TextView.class);
    target.tvZuigao = Utils.findRequiredViewAsType(source, R.id.tv_zuigao, "field 'tvZuigao'", TextView.class);
    target.tvMaximumIntegral = Utils.findRequiredViewAsType(source, R.id.tv_maximum_integral, "field 'tvMaximumIntegral'", TextView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    target.tvTvAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_tv_already_num, "field 'tvTvAlreadyNum'", TextView.class);
    // The freight field is typed as EditText, so the layout's view with this id must be editable
    // or binding fails.
    target.tvOrderdetailFreight = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_freight, "field 'tvOrderdetailFreight'", EditText.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_affirmpay, "field 'btnAffirmpay' and method 'onClick'");
    target.btnAffirmpay = Utils.castView(view, R.id.btn_affirmpay, "field 'btnAffirmpay'", Button.class);
    affirmClickView = view;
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
    NoIntegralPayFeesPopupWindow target = this.target;
    // target is read into a local and then cleared. This guards against double unbinding while
    // still allowing the field nulling that follows.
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
    target.tvPayment = null;
    target.btnAffirmpay = null;

    // The stored views are used here because the matching target fields are already null. Clearing
    // the listeners stops them from calling back into a released target.
    paywayClickView.setOnClickListener(null);
    paywayClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    affirmClickView.setOnClickListener(null);
    affirmClickView = null;
  }
}
