/*
 * Binds BindUserActivity's three input fields and its bind button, and routes button clicks to
 * onViewClicked. The button view is kept in btBindUserView so unbind can detach its listener.
 * unbind also nulls the activity's fields and throws if it is run twice.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class BindUserActivity_ViewBinding implements Unbinder {
  private BindUserActivity target;

  private View btBindUserView;

  @UiThread
  public BindUserActivity_ViewBinding(BindUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
    this.target = target;

    View view;
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // This lookup serves both the field and the click method, so one required view is cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_bind_user, "field 'btBindUser' and method 'onViewClicked'");
    target.btBindUser = Utils.castView(view, R.id.bt_bind_user, "field 'btBindUser'", Button.class);
    btBindUserView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive in quick
    // succession, so a rapid double tap does not start two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNo = null;
    target.tvPhone = null;
    target.tvName = null;
    target.btBindUser = null;

    // Removing the listener stops later clicks from reaching the cleared target.
    btBindUserView.setOnClickListener(null);
    btBindUserView = null;
  }
}
