/*
 * Finds the login screen's views in a root view, fills the LoginActivity fields with them, and
 * sends clicks on eight of them to the activity's single onClick(View) method. The views cover
 * phone, code and password entry, plus the code and password rows, the agreement checkbox, the
 * login icon and the switches between code and password login. Two clickable views, weixin_login
 * and user_manual, get only a listener and no activity field. For that reason the eight View
 * fields are the only place unbind can reach every clickable view. The constructor binds
 * everything in one pass. unbind clears the twelve activity fields, then detaches all eight
 * listeners, and may run only once.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. It becomes null after unbind, which makes any later unbind call throw.
   */
  private LoginActivity target;

  /**
   * Clickable views are remembered here, one field per listener, so unbind can remove listeners
   * even from views the activity has no field for.
   */
  private View view2131297409;

  private View view2131296437;

  private View view2131296756;

  private View view2131297402;

  private View view2131297819;

  private View view2131297812;

  private View view2131297850;

  private View view2131297811;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so this form works only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout mismatch shows up at bind time.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'userPhone'", EditText.class);
    target.rlVerificationCode = Utils.findRequiredViewAsType(source, R.id.rl_verification_code, "field 'rlVerificationCode'", RelativeLayout.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", TextView.class);
    view2131297409 = view;
    // Every listener in this constructor forwards to the same onClick(View). That method must
    // branch on the view's id to tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    // The agreement checkbox is bound through a click listener, not a checked-change listener. So
    // onClick sees only the user's taps, not changes made in code.
    view = Utils.findRequiredView(source, R.id.cb_read_and_agree, "field 'readAndAgree' and method 'onClick'");
    target.readAndAgree = Utils.castView(view, R.id.cb_read_and_agree, "field 'readAndAgree'", CheckBox.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.iv_login, "field 'login'", ImageView.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHintVerification = Utils.findRequiredViewAsType(source, R.id.tv_hint_verification, "field 'tvHintVerification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_login, "field 'verificationCodeLogin' and method 'onClick'");
    target.verificationCodeLogin = Utils.castView(view, R.id.verification_code_login, "field 'verificationCodeLogin'", LinearLayout.class);
    view2131297819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.username_password_login, "field 'usernamePasswordLogin' and method 'onClick'");
    target.usernamePasswordLogin = Utils.castView(view, R.id.username_password_login, "field 'usernamePasswordLogin'", LinearLayout.class);
    view2131297812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field receives this view. Only the listener is attached, and view2131297850 is
    // its sole remaining reference for unbind.
    view = Utils.findRequiredView(source, R.id.weixin_login, "method 'onClick'");
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the view above, user_manual is kept only in view2131297811 so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.user_manual, "method 'onClick'");
    view2131297811 = view;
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
    LoginActivity target = this.target;
    // Rejects a repeated unbind before touching any field, so the cleanup below runs exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first. The local copy is then used to null the activity's
    // twelve fields.
    this.target = null;

    target.userPhone = null;
    target.rlVerificationCode = null;
    target.verificationCode = null;
    target.getCode = null;
    target.rlPassword = null;
    target.tvPassword = null;
    target.readAndAgree = null;
    target.login = null;
    target.tvHintVerification = null;
    target.tvForgetPassword = null;
    target.verificationCodeLogin = null;
    target.usernamePasswordLogin = null;

    // Detaching each listener removes the anonymous classes' hold on the activity. Each view field
    // is then nulled as well.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297812.setOnClickListener(null);
    view2131297812 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
  }
}
