/*
 * Binds the views of a payment popup layout into fields of a GoPayPopupWindow and sends taps on
 * three of them to its single onClick method. The constructor finds each view by resource id
 * inside source and stores it on the target. It also keeps the three clickable views in its own
 * fields. unbind then nulls the target's fields and detaches those listeners. unbind may run only
 * once, because it clears target first and throws on a second call.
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

public class GoPayPopupWindow_ViewBinding implements Unbinder {
  private GoPayPopupWindow target;

  /**
   * These hold the same view objects as the matching target fields. They are kept here so unbind
   * can still reach the views after it has nulled the target's fields.
   */
  private View paywayClickView;
  private View closeClickView;
  private View affirmClickView;

  /**
   * This must run on the UI thread because it touches views and sets listeners. Every id looked up
   * below must exist in source.
   */
  @UiThread
  public GoPayPopupWindow_ViewBinding(final GoPayPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.tvPayfessType = Utils.findRequiredViewAsType(source, R.id.tv_payfess_type, "field 'tvPayfessType'", TextView.class);
    // For clickable views, the lookup and the cast are separate steps. That way one view object
    // can be cast into the field, remembered here and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
    target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    paywayClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated taps in quick succession. All
    // three listeners call the same target.onClick, so that method must tell them apart by the
    // clicked view.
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
    // This view must be an EditText in the layout, unlike its TextView neighbours, or the lookup
    // throws.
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
    GoPayPopupWindow target = this.target;
    // Copying target to a local before clearing the field lets the nulling below proceed. A second
    // unbind throws here because the field is already null.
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

    // Listeners are removed through this binding's own references, because the target's fields
    // were nulled just above.
    paywayClickView.setOnClickListener(null);
    paywayClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    affirmClickView.setOnClickListener(null);
    affirmClickView = null;
  }
}
