/*
 * Binds the views of MeNewFragment's layout to the fragment's fields and routes their clicks to
 * the fragment. The constructor looks up each view by id in the inflated layout, checks its type,
 * and writes it into the matching fragment field. For fourteen clickable views it also keeps the
 * view in a local field and attaches a listener that forwards to target.onViewClicked. unbind
 * reverses all of this. It nulls the sixteen fragment fields and detaches every listener, and it
 * must be called at most once per binding.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.MeHeadView;

public class MeNewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value marks the binding as
   * released, which is how unbind detects and rejects a second call.
   */
  private MeNewFragment target;

  /**
   * Each of these fourteen fields keeps a clickable view found in the constructor, so unbind can
   * still remove its listener after the fragment's own field is nulled. The last four have no
   * matching fragment field at all.
   */
  private View ivSettingView;
  private View tvMeSignInView;
  private View tvMeNotPaymentOrderView;
  private View tvMeWaitSignForOrderView;
  private View tvMeFinishOrderView;
  private View tvMeAllOrderView;
  private View tvMeMyCarView;
  private View tvMeMyActivitiesView;
  private View tvMeMyRepairsView;
  private View tvMeMyHouseView;
  private View llMePointView;
  private View llMeTnjView;
  private View llMeBalanceView;
  private View rlInventFriendsView;

  /**
   * source must be the inflated root that contains every id used below. If an id is missing,
   * findRequiredView throws IllegalStateException quoting the description string. If a view is of
   * the wrong class, castView throws. Any change to the layout's ids or view types must therefore
   * be mirrored here.
   */
  @UiThread
  public MeNewFragment_ViewBinding(final MeNewFragment target, View source) {
    this.target = target;

    // Reused scratch variable for the clickable ids. Each one is found once, cast into the
    // fragment field, remembered in its ...View field, and only then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    // All fourteen listeners call the same target.onViewClicked with the clicked view, so that
    // method must tell the views apart by id. The debouncing base class drops a repeat click that
    // arrives before the main thread re-enables clicks, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are found and type-checked in one step. They get no listener
    // and no stored reference, because unbind has nothing to detach from them.
    target.ivMeHead = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'ivMeHead'", MeHeadView.class);
    target.tvMeNickname = Utils.findRequiredViewAsType(source, R.id.tv_me_nickname, "field 'tvMeNickname'", TextView.class);
    target.tvMeAddress = Utils.findRequiredViewAsType(source, R.id.tv_me_address, "field 'tvMeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_me_sign_in, "field 'tvMeSignIn' and method 'onViewClicked'");
    target.tvMeSignIn = Utils.castView(view, R.id.tv_me_sign_in, "field 'tvMeSignIn'", TextView.class);
    tvMeSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMePoint = Utils.findRequiredViewAsType(source, R.id.tv_me_point, "field 'tvMePoint'", TextView.class);
    target.tvMeTnj = Utils.findRequiredViewAsType(source, R.id.tv_me_tnj, "field 'tvMeTnj'", TextView.class);
    target.tvMeBalance = Utils.findRequiredViewAsType(source, R.id.tv_me_balance, "field 'tvMeBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_me_not_payment_order, "field 'tvMeNotPaymentOrder' and method 'onViewClicked'");
    target.tvMeNotPaymentOrder = Utils.castView(view, R.id.tv_me_not_payment_order, "field 'tvMeNotPaymentOrder'", TextView.class);
    tvMeNotPaymentOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_wait_sign_for_order, "field 'tvMeWaitSignForOrder' and method 'onViewClicked'");
    target.tvMeWaitSignForOrder = Utils.castView(view, R.id.tv_me_wait_sign_for_order, "field 'tvMeWaitSignForOrder'", TextView.class);
    tvMeWaitSignForOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_finish_order, "field 'tvMeFinishOrder' and method 'onViewClicked'");
    target.tvMeFinishOrder = Utils.castView(view, R.id.tv_me_finish_order, "field 'tvMeFinishOrder'", TextView.class);
    tvMeFinishOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_all_order, "field 'tvMeAllOrder' and method 'onViewClicked'");
    target.tvMeAllOrder = Utils.castView(view, R.id.tv_me_all_order, "field 'tvMeAllOrder'", TextView.class);
    tvMeAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_my_car, "field 'tvMeMyCar' and method 'onViewClicked'");
    target.tvMeMyCar = Utils.castView(view, R.id.tv_me_my_car, "field 'tvMeMyCar'", TextView.class);
    tvMeMyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_my_activities, "field 'tvMeMyActivities' and method 'onViewClicked'");
    target.tvMeMyActivities = Utils.castView(view, R.id.tv_me_my_activities, "field 'tvMeMyActivities'", TextView.class);
    tvMeMyActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_my_repairs, "field 'tvMeMyRepairs' and method 'onViewClicked'");
    target.tvMeMyRepairs = Utils.castView(view, R.id.tv_me_my_repairs, "field 'tvMeMyRepairs'", TextView.class);
    tvMeMyRepairsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_my_house, "field 'tvMeMyHouse' and method 'onViewClicked'");
    target.tvMeMyHouse = Utils.castView(view, R.id.tv_me_my_house, "field 'tvMeMyHouse'", TextView.class);
    tvMeMyHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and the next three are click areas only. The description names just the method, no
    // fragment field is assigned, and the view is kept solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_me_point, "method 'onViewClicked'");
    llMePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_tnj, "method 'onViewClicked'");
    llMeTnjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_balance, "method 'onViewClicked'");
    llMeBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invent_friends, "method 'onViewClicked'");
    rlInventFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. A second call throws IllegalStateException because
   * target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding already counts as released even if a
    // later step throws.
    this.target = null;

    // Nulls every fragment field set in the constructor, so the fragment stops referring to views
    // of a layout that is being torn down.
    target.ivSetting = null;
    target.ivMeHead = null;
    target.tvMeNickname = null;
    target.tvMeAddress = null;
    target.tvMeSignIn = null;
    target.tvMePoint = null;
    target.tvMeTnj = null;
    target.tvMeBalance = null;
    target.tvMeNotPaymentOrder = null;
    target.tvMeWaitSignForOrder = null;
    target.tvMeFinishOrder = null;
    target.tvMeAllOrder = null;
    target.tvMeMyCar = null;
    target.tvMeMyActivities = null;
    target.tvMeMyRepairs = null;
    target.tvMeMyHouse = null;

    // Detaching the listener also drops the anonymous listener, which captured the fragment, from
    // the view. The stored view reference is cleared right after it.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvMeSignInView.setOnClickListener(null);
    tvMeSignInView = null;
    tvMeNotPaymentOrderView.setOnClickListener(null);
    tvMeNotPaymentOrderView = null;
    tvMeWaitSignForOrderView.setOnClickListener(null);
    tvMeWaitSignForOrderView = null;
    tvMeFinishOrderView.setOnClickListener(null);
    tvMeFinishOrderView = null;
    tvMeAllOrderView.setOnClickListener(null);
    tvMeAllOrderView = null;
    tvMeMyCarView.setOnClickListener(null);
    tvMeMyCarView = null;
    tvMeMyActivitiesView.setOnClickListener(null);
    tvMeMyActivitiesView = null;
    tvMeMyRepairsView.setOnClickListener(null);
    tvMeMyRepairsView = null;
    tvMeMyHouseView.setOnClickListener(null);
    tvMeMyHouseView = null;
    llMePointView.setOnClickListener(null);
    llMePointView = null;
    llMeTnjView.setOnClickListener(null);
    llMeTnjView = null;
    llMeBalanceView.setOnClickListener(null);
    llMeBalanceView = null;
    rlInventFriendsView.setOnClickListener(null);
    rlInventFriendsView = null;
  }
}
