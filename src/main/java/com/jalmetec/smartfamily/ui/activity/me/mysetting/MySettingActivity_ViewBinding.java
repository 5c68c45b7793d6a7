/*
 * Looks up the setting screen's views by id under a root view, stores six of them in
 * MySettingActivity's fields, and sends clicks on five of them to the activity's single
 * onClick(View). The views that get a listener are also kept in private fields, so unbind() can
 * detach each listener after clearing the activity's fields. Binding happens once, in a
 * constructor. A second unbind() throws because target is already null.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  private View viewAmendPhone;

  private View viewAmendAddress;

  private View viewAmendNickname;

  private View viewAmendPwd;

  private View viewExitLogin;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, so the field cast and the listener always act on
    // the same lookup result.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_mysetting_amendnickname, "field 'tv_amendnickname' and method 'onClick'");
    target.tv_amendnickname = Utils.castView(view, R.id.tv_mysetting_amendnickname, "field 'tv_amendnickname'", TextView.class);
    viewAmendNickname = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. Every bound view funnels into
    // one onClick(View), which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mysetting_amendpwd, "field 'tv_amendpwd' and method 'onClick'");
    target.tv_amendpwd = Utils.castView(view, R.id.tv_mysetting_amendpwd, "field 'tv_amendpwd'", TextView.class);
    viewAmendPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_mysetting_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mysetting_amendphone, "field 'll_amendphone' and method 'onClick'");
    target.ll_amendphone = Utils.castView(view, R.id.ll_mysetting_amendphone, "field 'll_amendphone'", LinearLayout.class);
    viewAmendPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_mysetting_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mysetting_amendaddress, "field 'll_amendaddress' and method 'onClick'");
    target.ll_amendaddress = Utils.castView(view, R.id.ll_mysetting_amendaddress, "field 'll_amendaddress'", LinearLayout.class);
    viewAmendAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The exit button is bound only for clicks and has no activity field, so only its view is kept
    // for unbind().
    view = Utils.findRequiredView(source, R.id.btn_mysetting_exitlogin, "method 'onClick'");
    viewExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // The target is the marker of a live binding, so clearing it first makes any later unbind()
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amendnickname = null;
    target.tv_amendpwd = null;
    target.tv_phone = null;
    target.ll_amendphone = null;
    target.tv_address = null;
    target.ll_amendaddress = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbind.
    viewAmendNickname.setOnClickListener(null);
    viewAmendNickname = null;
    viewAmendPwd.setOnClickListener(null);
    viewAmendPwd = null;
    viewAmendPhone.setOnClickListener(null);
    viewAmendPhone = null;
    viewAmendAddress.setOnClickListener(null);
    viewAmendAddress = null;
    viewExitLogin.setOnClickListener(null);
    viewExitLogin = null;
  }
}
