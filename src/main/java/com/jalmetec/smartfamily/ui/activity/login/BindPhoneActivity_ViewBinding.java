/*
 * Connects BindPhoneActivity's fields to views found under a source view and sends clicks on three
 * of those views to its onClick, then undoes both in unbind. The constructor looks up each
 * required view by id, casting it where a field needs a specific widget type. It keeps the three
 * clickable views in its own fields so unbind can detach their listeners later. unbind clears the
 * activity's view fields and those listeners, and it may run only once per binding.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131297029;

  private View view2131297030;

  private View view2131297033;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Binds against the activity's whole window decor view, so the layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.pw_phone, "field 'userPhone'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.pw_verification_code, "field 'verificationCode'", EditText.class);
    // This view both fills a field and gets a click listener, so it is looked up once as a plain
    // View and then cast separately.
    view = Utils.findRequiredView(source, R.id.pw_get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.pw_get_code, "field 'getCode'", TextView.class);
    view2131297029 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.readAndAgree = Utils.findRequiredViewAsType(source, R.id.pw_read_and_agree, "field 'readAndAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pw_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.pw_login, "field 'login'", ImageView.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pw_user_manual has no field, only the shared onClick listener; the activity tells the three
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.pw_user_manual, "method 'onClick'");
    view2131297033 = view;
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
    BindPhoneActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhone = null;
    target.verificationCode = null;
    target.getCode = null;
    target.readAndAgree = null;
    target.login = null;

    // Listeners are removed as well as the references, so the views stop calling back into the
    // released activity.
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
  }
}
