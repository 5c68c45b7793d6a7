/*
 * Links the payment-method chooser's views to its fields. Five fields are looked up in the source
 * view, and six views get click listeners that each forward to PaymentMethod.onClick(View).
 * tv_pay_yzf and tv_pay_jsyh are bound for clicks only and have no field, so onClick is the only
 * code that reacts to them. Lookups happen once in the constructor, and unbind() reverses them and
 * may be called only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class OrderDetailsActivity$PaymentMethod_ViewBinding implements Unbinder {
  private OrderDetailsActivity.PaymentMethod target;

  private View view2131297655;

  private View view2131297653;

  /**
   * This is the same id, ib_payfees_close, used by the pay-fees popup binding. Each binding holds
   * its own reference, found in its own source view.
   */
  private View view2131296640;

  private View view2131296923;

  private View view2131297654;

  private View view2131297652;

  @UiThread
  public OrderDetailsActivity$PaymentMethod_ViewBinding(final OrderDetailsActivity.PaymentMethod target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay_zfb, "field 'zfb' and method 'onClick'");
    target.zfb = Utils.castView(view, R.id.tv_pay_zfb, "field 'zfb'", TextView.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_wx, "field 'wx' and method 'onClick'");
    target.wx = Utils.castView(view, R.id.tv_pay_wx, "field 'wx'", TextView.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is to ImageView, so the widget at this id must be an ImageView or a subclass of it,
    // such as ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "field 'Return' and method 'onClick'");
    target.Return = Utils.castView(view, R.id.ib_payfees_close, "field 'Return'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balance_sum = Utils.findRequiredViewAsType(source, R.id.tv_balance_sum, "field 'balance_sum'", TextView.class);
    // The whole RelativeLayout is both a field and a click target that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.mlayout, "field 'mlayout' and method 'onClick'");
    target.mlayout = Utils.castView(view, R.id.mlayout, "field 'mlayout'", RelativeLayout.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A description naming only the method means the view gets a listener but is stored in no
    // field. Its reference lives only in view2131297654 until unbind().
    view = Utils.findRequiredView(source, R.id.tv_pay_yzf, "method 'onClick'");
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_jsyh, "method 'onClick'");
    view2131297652 = view;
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
    OrderDetailsActivity.PaymentMethod target = this.target;
    // Clearing this.target first makes any repeated call throw here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfb = null;
    target.wx = null;
    target.Return = null;
    target.balance_sum = null;
    target.mlayout = null;

    // Listeners are removed from all six clicked views, including the two without fields, which is
    // why each clicked view was kept.
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
  }
}
