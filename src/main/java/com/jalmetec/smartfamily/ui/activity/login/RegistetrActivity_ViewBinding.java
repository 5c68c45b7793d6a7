/*
 * Binds the registration screen's views to fields of a RegistetrActivity, routes clicks on six of
 * them to its onClick method, and undoes all of it in unbind. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one takes any root view. Each
 * clickable view is also kept in a field here so that unbind can detach its listener later. unbind
 * must follow construction and can succeed only once, because a second call throws
 * IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class RegistetrActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private RegistetrActivity target;

  /**
   * Holds the tv_get_code view so unbind can remove its click listener; the five view fields below
   * do the same for iv_eye, iv_eye_query, cb_register_agree, register_layout and bu_click, in that
   * order.
   */
  private View view2131297409;

  private View view2131296728;

  private View view2131296729;

  private View view2131296438;

  private View view2131297057;

  private View view2131296410;

  @UiThread
  public RegistetrActivity_ViewBinding(RegistetrActivity target) {
    // Uses the decor view as the search root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistetrActivity_ViewBinding(final RegistetrActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail with an error that names the
    // quoted field, instead of leaving the field null.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
    // Looked up once as a plain View so the same reference serves the typed field, the listener
    // and the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297409 = view;
    // The debouncing listener drops a tap that comes right after another, and all six listeners
    // call the same target.onClick, which has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.setCode = Utils.findRequiredViewAsType(source, R.id.set_code, "field 'setCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.setCodeQuery = Utils.findRequiredViewAsType(source, R.id.set_code_query, "field 'setCodeQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_query, "field 'ivEyeQuery' and method 'onClick'");
    target.ivEyeQuery = Utils.castView(view, R.id.iv_eye_query, "field 'ivEyeQuery'", ImageView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_register_agree, "field 'cbRegisterAgree' and method 'onClick'");
    target.cbRegisterAgree = Utils.castView(view, R.id.cb_register_agree, "field 'cbRegisterAgree'", CheckBox.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_layout, "field 'registerLayout' and method 'onClick'");
    target.registerLayout = Utils.castView(view, R.id.register_layout, "field 'registerLayout'", TextView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_click, "field 'buClick' and method 'onClick'");
    target.buClick = Utils.castView(view, R.id.bu_click, "field 'buClick'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistetrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later unbind call hits the guard above.
    this.target = null;

    target.etPhone = null;
    target.verifyCode = null;
    target.tvGetCode = null;
    target.setCode = null;
    target.ivEye = null;
    target.setCodeQuery = null;
    target.ivEyeQuery = null;
    target.cbRegisterAgree = null;
    target.registerLayout = null;
    target.buClick = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity and would otherwise stay reachable from the view.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
