/*
 * Binds SignupContentActivity's web view and sign-up button from the given root view and sends
 * debounced button clicks to onClick. unbind nulls both fields, removes the listener and throws if
 * it is called a second time.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class SignupContentActivity_ViewBinding implements Unbinder {
  private SignupContentActivity target;

  /**
   * Holds the sign-up button so unbind can detach its click listener.
   */
  private View view2131296401;

  @UiThread
  public SignupContentActivity_ViewBinding(SignupContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupContentActivity_ViewBinding(final SignupContentActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, when the id is missing or the view is not a MyWebView.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.mwv_signup_webView, "field 'myWebView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onClick'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", Button.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails the check above.
    this.target = null;

    target.myWebView = null;
    target.btnSignup = null;

    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
