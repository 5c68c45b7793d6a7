/*
 * Binds MyAccountActivity's image, amount, balance and recharge views to its fields, and attaches
 * a debounced click listener to each of them and to the fuel card button. Every listener forwards
 * the clicked view to onViewClicked. Each view is also stored in its own field here so unbind can
 * remove the listeners later. unbind nulls the activity fields, detaches all five listeners and
 * throws if it is run twice.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View imgViewView;
  private View tvMoneyView;
  private View tvBalanceView;
  private View btRechargeView;
  /**
   * bt_cardvolume has no matching field in the activity, so this is the only reference kept to
   * that view.
   */
  private View btCardvolumeView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgView, "field 'imgView' and method 'onViewClicked'");
    target.imgView = Utils.castView(view, R.id.imgView, "field 'imgView'", ImageView.class);
    imgViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onViewClicked switch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_Recharge, "field 'btRecharge' and method 'onViewClicked'");
    target.btRecharge = Utils.castView(view, R.id.bt_Recharge, "field 'btRecharge'", Button.class);
    btRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method because the activity has no field for this view, so no
    // castView call follows.
    view = Utils.findRequiredView(source, R.id.bt_cardvolume, "method 'onViewClicked'");
    btCardvolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.tvMoney = null;
    target.tvBalance = null;
    target.btRecharge = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the cleared target.
    imgViewView.setOnClickListener(null);
    imgViewView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    btRechargeView.setOnClickListener(null);
    btRechargeView = null;
    btCardvolumeView.setOnClickListener(null);
    btCardvolumeView = null;
  }
}
