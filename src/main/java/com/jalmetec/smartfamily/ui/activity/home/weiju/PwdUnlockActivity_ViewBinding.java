/*
 * Wires a PwdUnlockActivity's count input, three text views and get-password button to views found
 * under a root view, and sends clicks on that button to the activity's onViewClicked through a
 * debouncing listener that ignores rapid repeat taps. The one-argument constructor uses the
 * window's decor view as the root. unbind clears every bound field and detaches the listener, and
 * can run only once per binding.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

/**
 * 密码界面
 */

public class PwdUnlockActivity_ViewBinding implements Unbinder {
  private PwdUnlockActivity target;

  /**
   * Holds the button whose listener was set, so unbind can still detach it after the target
   * reference is dropped.
   */
  private View view2131296394;

  @UiThread
  public PwdUnlockActivity_ViewBinding(PwdUnlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdUnlockActivity_ViewBinding(final PwdUnlockActivity target, View source) {
    this.target = target;

    View view;
    target.etPwdunlockUsecount = Utils.findRequiredViewAsType(source, R.id.et_pwdunlock_usecount, "field 'etPwdunlockUsecount'", EditText.class);
    target.tvPwdunlockPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwdunlock_pwd, "field 'tvPwdunlockPwd'", TextView.class);
    target.tvPwdunlockLasttime = Utils.findRequiredViewAsType(source, R.id.tv_pwdunlock_lasttime, "field 'tvPwdunlockLasttime'", TextView.class);
    target.tvPwdunlockUsecount = Utils.findRequiredViewAsType(source, R.id.tv_pwdunlock_usecount, "field 'tvPwdunlockUsecount'", TextView.class);
    // Throws if the layout has no view with this id; the description names both the field and the
    // click method so the error message points at them.
    view = Utils.findRequiredView(source, R.id.btn_pwdunlock_getpwd, "field 'btnPwdunlockGetpwd' and method 'onViewClicked'");
    target.btnPwdunlockGetpwd = Utils.castView(view, R.id.btn_pwdunlock_getpwd, "field 'btnPwdunlockGetpwd'", Button.class);
    view2131296394 = view;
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
    PwdUnlockActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwdunlockUsecount = null;
    target.tvPwdunlockPwd = null;
    target.tvPwdunlockLasttime = null;
    target.tvPwdunlockUsecount = null;
    target.btnPwdunlockGetpwd = null;

    // Removing the listener stops the anonymous listener, which captures the activity, from
    // keeping it reachable through the button.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
