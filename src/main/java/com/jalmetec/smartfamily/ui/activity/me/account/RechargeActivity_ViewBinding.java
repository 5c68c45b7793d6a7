/*
 * Connects a RechargeActivity to its layout by finding each required view under a root view and
 * storing it in the activity's matching field. It also routes clicks on the back button and the
 * recharge button to the activity's onClick. The two clickable views are kept here so unbind() can
 * detach their listeners; unbind() then clears every field and refuses a second call.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View backBtnClickView;

  private View rechargeClickView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The window's decor view is used as the root, so this only works after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnClickView = view;
    // The debounced listener suppresses a rapid second click, so one tap calls target.onClick
    // once. The clicked view is passed through so onClick can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.moneynum = Utils.findRequiredViewAsType(source, R.id.tv__moneynum, "field 'moneynum'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.mframeLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mframeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_Recharge, "field 'Recharge' and method 'onClick'");
    target.Recharge = Utils.castView(view, R.id.bt_Recharge, "field 'Recharge'", Button.class);
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearlayout = Utils.findRequiredViewAsType(source, R.id.mLinearlayout, "field 'mLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target is cleared first, so a repeated unbind fails fast instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleText = null;
    target.moneynum = null;
    target.money = null;
    target.mframeLayout = null;
    target.Recharge = null;
    target.mLinearlayout = null;

    // Removing the listeners means the views no longer reach the activity through these anonymous
    // listeners.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
  }
}
