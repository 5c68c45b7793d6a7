/*
 * Looks up the old login screen's two text inputs, password-eye icon, two text links and two
 * buttons inside a root view, and stores them into the LoginActivityOld instance's fields. It
 * routes clicks on five of them to that activity's single onClick(View) method. The constructor
 * does every lookup and attaches every listener in one pass, and unbind undoes both. The five View
 * fields keep the clickable views so unbind can still reach them after the activity's own fields
 * are cleared. Bind once, then unbind at most once.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class LoginActivityOld_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private LoginActivityOld target;

  /**
   * Keeps the eye icon view so unbind can detach its listener. The next four View fields do the
   * same for the verify-code text, the forgot-code text, the login button and the bt_ress button.
   */
  private View view2131296728;

  private View view2131297772;

  private View view2131297401;

  private View view2131296387;

  private View view2131296354;

  @UiThread
  public LoginActivityOld_ViewBinding(LoginActivityOld target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityOld_ViewBinding(final LoginActivityOld target, View source) {
    this.target = target;

    View view;
    target.tvLoadUser = Utils.findRequiredViewAsType(source, R.id.tv_load_user, "field 'tvLoadUser'", EditText.class);
    target.tvLoadPas = Utils.findRequiredViewAsType(source, R.id.tv_load_pas, "field 'tvLoadPas'", EditText.class);
    // findRequiredView throws when the id is absent from the layout, so a missing view fails here
    // instead of later on a null field.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view2131296728 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onClick'");
    target.tvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_code, "field 'tvForgetCode' and method 'onClick'");
    target.tvForgetCode = Utils.castView(view, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btLoad' and method 'onClick'");
    target.btLoad = Utils.castView(view, R.id.btn_login, "field 'btLoad'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ress, "field 'btRess' and method 'onClick'");
    target.btRess = Utils.castView(view, R.id.bt_ress, "field 'btRess'", Button.class);
    view2131296354 = view;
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
    LoginActivityOld target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadUser = null;
    target.tvLoadPas = null;
    target.ivEye = null;
    target.tvVerifyCode = null;
    target.tvForgetCode = null;
    target.btLoad = null;
    target.btRess = null;

    // Removing each listener drops the anonymous class's reference to the old activity, so the
    // views no longer keep it reachable.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
