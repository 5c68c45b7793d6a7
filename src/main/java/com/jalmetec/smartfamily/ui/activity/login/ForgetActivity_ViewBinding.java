/*
 * Connects ForgetActivity to its layout. The constructor looks up each required view by id, stores
 * it in the matching activity field, and attaches click listeners that call the activity's onClick
 * methods. It keeps its own reference to each clicked view so unbind can later detach those
 * listeners. unbind nulls the activity's view fields and may run only once.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private ForgetActivity target;

  private View viewTvVerifyForgetCode;

  private View viewIvForgetEye;

  private View viewBuComment;

  private View viewIvForgetEye1;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With no source view given, the activity window's decor view is used as the root to search
    // for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is missing from the layout or the view is not an EditText; the
    // message names the field.
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_forget_code, "field 'tvVerifyForgetCode' and method 'onClick'");
    target.tvVerifyForgetCode = Utils.castView(view, R.id.tv_verify_forget_code, "field 'tvVerifyForgetCode'", TextView.class);
    viewTvVerifyForgetCode = view;
    // The listener is debounced, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setCode = Utils.findRequiredViewAsType(source, R.id.set_code, "field 'setCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_eye, "field 'ivForgetEye' and method 'onClick'");
    target.ivForgetEye = Utils.castView(view, R.id.iv_forget_eye, "field 'ivForgetEye'", ImageView.class);
    viewIvForgetEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.queryCode = Utils.findRequiredViewAsType(source, R.id.query_code, "field 'queryCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bu_comment, "field 'buComment' and method 'onClick'");
    target.buComment = Utils.castView(view, R.id.bu_comment, "field 'buComment'", Button.class);
    viewBuComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_eye1, "field 'ivForgetEye1' and method 'onClick'");
    target.ivForgetEye1 = Utils.castView(view, R.id.iv_forget_eye1, "field 'ivForgetEye1'", ImageView.class);
    viewIvForgetEye1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This icon calls the no-argument onClick, which toggles only the confirm-password field.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPhone = null;
    target.verifyCode = null;
    target.tvVerifyForgetCode = null;
    target.setCode = null;
    target.ivForgetEye = null;
    target.queryCode = null;
    target.buComment = null;
    target.ivForgetEye1 = null;

    // Listeners are removed so the views no longer hold callbacks into the activity after
    // unbinding.
    viewTvVerifyForgetCode.setOnClickListener(null);
    viewTvVerifyForgetCode = null;
    viewIvForgetEye.setOnClickListener(null);
    viewIvForgetEye = null;
    viewBuComment.setOnClickListener(null);
    viewBuComment = null;
    viewIvForgetEye1.setOnClickListener(null);
    viewIvForgetEye1 = null;
  }
}
