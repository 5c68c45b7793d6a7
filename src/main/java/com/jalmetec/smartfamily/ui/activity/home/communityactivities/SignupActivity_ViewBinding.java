/*
 * Connects SignupActivity's views and its submit click. The constructor finds each view by id in
 * the given root, or in the window's decor view for the one-argument form, stores it in the
 * activity's fields and routes submit clicks to onClick. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131296402;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, when the id is not in the layout or the
    // view has another type.
    target.etSignupName = Utils.findRequiredViewAsType(source, R.id.et_signup_name, "field 'etSignupName'", EditText.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.userSex, "field 'userSex'", StringPickerView.class);
    target.etSignupPhone = Utils.findRequiredViewAsType(source, R.id.et_signup_phone, "field 'etSignupPhone'", EditText.class);
    target.etSignupAge = Utils.findRequiredViewAsType(source, R.id.et_signup_age, "field 'etSignupAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sigup_submit, "field 'btnSigupSubmit' and method 'onClick'");
    target.btnSigupSubmit = Utils.castView(view, R.id.btn_sigup_submit, "field 'btnSigupSubmit'", Button.class);
    view2131296402 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it resets, so a
    // quick double tap calls onClick only once.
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
    SignupActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignupName = null;
    target.userSex = null;
    target.etSignupPhone = null;
    target.etSignupAge = null;
    target.btnSigupSubmit = null;

    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
