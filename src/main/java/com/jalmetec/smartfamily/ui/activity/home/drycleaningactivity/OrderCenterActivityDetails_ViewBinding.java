/*
 * Connects an OrderCenterActivityDetails screen to its layout. The constructor looks up each view
 * by resource id under a root view and stores it in a field of the activity. Taps on the cancel
 * button, the payment button and the img_bohao image all go to the activity's single
 * onClick(View). unbind() reverses this by clearing those fields and detaching the three click
 * listeners, and it may run only once per binding.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class OrderCenterActivityDetails_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private OrderCenterActivityDetails target;

  /**
   * Kept only so unbind() can remove the click listeners from these three views; the plain view
   * fields need no such cleanup.
   */
  private View btCancelView;
  private View btPaymentView;
  private View imgBohaoView;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched.
   * Binding before setContentView leaves the ids unfound, and the lookups throw.
   */
  @UiThread
  public OrderCenterActivityDetails_ViewBinding(OrderCenterActivityDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; every id looked up below must exist somewhere under source.
   */
  @UiThread
  public OrderCenterActivityDetails_ViewBinding(final OrderCenterActivityDetails target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup throws IllegalStateException naming the quoted field when
    // the id is missing, and fails the same way when the found view is not of the given class.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMynumber = Utils.findRequiredViewAsType(source, R.id.tv_mynumber, "field 'tvMynumber'", TextView.class);
    target.tvOrderdetailIsInvoice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_isInvoice, "field 'tvOrderdetailIsInvoice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMytime = Utils.findRequiredViewAsType(source, R.id.tv_mytime, "field 'tvMytime'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvMyservice = Utils.findRequiredViewAsType(source, R.id.tv_myservice, "field 'tvMyservice'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    target.tvMytvVisit = Utils.findRequiredViewAsType(source, R.id.tv_mytv_visit, "field 'tvMytvVisit'", TextView.class);
    target.tvPickuptime = Utils.findRequiredViewAsType(source, R.id.tv_pickuptime, "field 'tvPickuptime'", TextView.class);
    target.tvMytvPickuptime = Utils.findRequiredViewAsType(source, R.id.tv_mytv_pickuptime, "field 'tvMytvPickuptime'", TextView.class);
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'myRecyclerview'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mytvRemark = Utils.findRequiredViewAsType(source, R.id.mytv_remark, "field 'mytvRemark'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.myttvJoin = Utils.findRequiredViewAsType(source, R.id.myttv_join, "field 'myttvJoin'", TextView.class);
    target.tvMerchantphone = Utils.findRequiredViewAsType(source, R.id.tv_merchantphone, "field 'tvMerchantphone'", TextView.class);
    target.myTvMerchantphone = Utils.findRequiredViewAsType(source, R.id.my_tv_merchantphone, "field 'myTvMerchantphone'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field and
    // also receive the listener. The description names both the field and the method, so a failure
    // message points at both.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    // The debouncing listener drops further clicks that arrive before the first has been handled,
    // so a quick double tap on cancel yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onClick, which must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payment, "field 'btPayment' and method 'onClick'");
    target.btPayment = Utils.castView(view, R.id.bt_payment, "field 'btPayment'", Button.class);
    btPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myNestscrollview = Utils.findRequiredViewAsType(source, R.id.my_nestscrollview, "field 'myNestscrollview'", NestedScrollView.class);
    target.v_vote_line = Utils.findRequiredView(source, R.id.v_vote_line, "field 'v_vote_line'");
    view = Utils.findRequiredView(source, R.id.img_bohao, "field 'img_bo_hao' and method 'onClick'");
    target.img_bo_hao = Utils.castView(view, R.id.img_bohao, "field 'img_bo_hao'", ImageView.class);
    imgBohaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.my_rlyaout = Utils.findRequiredViewAsType(source, R.id.my_rlyaout, "field 'my_rlyaout'", RelativeLayout.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.viewline = Utils.findRequiredView(source, R.id.my_viewline, "field 'viewline'");
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tv_orderMoney'", TextView.class);
    // Bound to R.id.my_layout, a different view from the my_rlyaout id that fills my_rlyaout
    // above.
    target.getMy_rlyaout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'getMy_rlyaout'", RelativeLayout.class);
    target.myrljoin = Utils.findRequiredViewAsType(source, R.id.myrljoin, "field 'myrljoin'", RelativeLayout.class);
    target.myrlphone = Utils.findRequiredViewAsType(source, R.id.myrlphone, "field 'myrlphone'", RelativeLayout.class);
    target.my_rlyaoutfreight = Utils.findRequiredViewAsType(source, R.id.my_rlyaoutfreight, "field 'my_rlyaoutfreight'", RelativeLayout.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterActivityDetails target = this.target;
    // A second unbind() ends here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity must not touch them, or it gets a
    // NullPointerException.
    target.tvNumber = null;
    target.tvMynumber = null;
    target.tvOrderdetailIsInvoice = null;
    target.tvTime = null;
    target.tvMytime = null;
    target.tvService = null;
    target.tvMyservice = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvVisit = null;
    target.tvMytvVisit = null;
    target.tvPickuptime = null;
    target.tvMytvPickuptime = null;
    target.myRecyclerview = null;
    target.tvRemark = null;
    target.mytvRemark = null;
    target.tvJoin = null;
    target.myttvJoin = null;
    target.tvMerchantphone = null;
    target.myTvMerchantphone = null;
    target.btCancel = null;
    target.btPayment = null;
    target.myNestscrollview = null;
    target.v_vote_line = null;
    target.img_bo_hao = null;
    target.my_rlyaout = null;
    target.tv_mode = null;
    target.viewline = null;
    target.tv_orderMoney = null;
    target.getMy_rlyaout = null;
    target.myrljoin = null;
    target.myrlphone = null;
    target.my_rlyaoutfreight = null;
    target.tv_freight = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity through
    // target.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btPaymentView.setOnClickListener(null);
    btPaymentView = null;
    imgBohaoView.setOnClickListener(null);
    imgBohaoView = null;
  }
}
