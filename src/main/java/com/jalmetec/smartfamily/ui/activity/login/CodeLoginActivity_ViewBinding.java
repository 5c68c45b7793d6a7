/*
 * Connects CodeLoginActivity's five annotated fields to views found under a source view and sends
 * clicks on three of those views to the activity's onClick, then undoes both in unbind. The
 * constructor looks up each required view by id and casts it to the field's widget type. It keeps
 * each clickable view in its own field so unbind can detach that view's listener. unbind clears
 * the activity's view fields and those listeners, and it may run only once per binding.
 */
package com.jalmetec.smartfamily.ui.activity.login;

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

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View view2131297410;

  private View view2131297648;

  private View view2131296373;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tv_User = Utils.findRequiredViewAsType(source, R.id.tv_load_user, "field 'tv_User'", EditText.class);
    target.tv_Pas = Utils.findRequiredViewAsType(source, R.id.tv_load_pas, "field 'tv_Pas'", EditText.class);
    // Views that fill a field and also take a listener are looked up once as a plain View, then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClick'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    view2131297410 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap sends
    // one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_load, "field 'tvPasswordLoad' and method 'onClick'");
    target.tvPasswordLoad = Utils.castView(view, R.id.tv_password_load, "field 'tvPasswordLoad'", TextView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code_login, "field 'btLoad' and method 'onClick'");
    target.btLoad = Utils.castView(view, R.id.btn_code_login, "field 'btLoad'", Button.class);
    view2131296373 = view;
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
    CodeLoginActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_User = null;
    target.tv_Pas = null;
    target.tv_getcode = null;
    target.tvPasswordLoad = null;
    target.btLoad = null;

    // Removing each listener stops the retained views from calling onClick on an activity that has
    // been released.
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
