/*
 * Links the pay-fees popup's seven views to its fields through ButterKnife. Clicks on three of
 * them (tv_payway, ib_payfees_close, btn_affirmpay) go to the popup's single onClick(View), which
 * must tell them apart by the view it receives. All lookups run once in the constructor against
 * the given source view. unbind() then clears the fields and listeners, and it may run only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class OrderDetailsActivity$MyPayFeesPopupWindow_ViewBinding implements Unbinder {
  private OrderDetailsActivity.MyPayFeesPopupWindow target;

  /**
   * The clicked views are stored here so unbind() can detach their listeners after the target
   * reference has been cleared.
   */
  private View view2131297659;

  private View view2131296640;

  private View view2131296364;

  @UiThread
  public OrderDetailsActivity$MyPayFeesPopupWindow_ViewBinding(
      final OrderDetailsActivity.MyPayFeesPopupWindow target, View source) {
    this.target = target;

    View view;
    target.tvPayfessType = Utils.findRequiredViewAsType(source, R.id.tv_payfess_type, "field 'tvPayfessType'", TextView.class);
    target.tv_goodstype = Utils.findRequiredViewAsType(source, R.id.tv_pay_goodstype, "field 'tv_goodstype'", TextView.class);
    // findRequiredView throws an exception quoting this description if the source has no view with
    // this id. castView throws likewise if the view is not a TextView, so the layout and the field
    // types must agree.
    view = Utils.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
    target.tvPayway = Utils.castView(view, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    view2131297659 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable, posted
    // on the clicked view, has run. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayfeesMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_payfees_close, "field 'ibPayfeesClose' and method 'onClick'");
    target.ibPayfeesClose = Utils.castView(view, R.id.ib_payfees_close, "field 'ibPayfeesClose'", ImageButton.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNengdouAward = Utils.findRequiredViewAsType(source, R.id.tv_nengdou_award, "field 'tvNengdouAward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_affirmpay, "field 'affirmpay' and method 'onClick'");
    target.affirmpay = Utils.castView(view, R.id.btn_affirmpay, "field 'affirmpay'", Button.class);
    view2131296364 = view;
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
    OrderDetailsActivity.MyPayFeesPopupWindow target = this.target;
    // this.target is cleared before the fields, so a second call finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayfessType = null;
    target.tv_goodstype = null;
    target.tvPayway = null;
    target.tvPayfeesMoneynum = null;
    target.ibPayfeesClose = null;
    target.tvNengdouAward = null;
    target.affirmpay = null;

    // Removing the listeners drops each anonymous listener's captured reference to the popup.
    view2131297659.setOnClickListener(null);
    view2131297659 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
