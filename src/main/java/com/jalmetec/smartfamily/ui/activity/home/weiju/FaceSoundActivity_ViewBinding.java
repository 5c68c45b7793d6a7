/*
 * Binds FaceSoundActivity's ripple view field and routes clicks on the unlock button to its
 * onViewClicked method; unbind undoes both. The button is kept in a field only so unbind can
 * detach its listener later.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.xiuyixiu.XiuWhewView;

public class FaceSoundActivity_ViewBinding implements Unbinder {
  private FaceSoundActivity target;

  private View ibtnUnclick;

  @UiThread
  public FaceSoundActivity_ViewBinding(FaceSoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceSoundActivity_ViewBinding(final FaceSoundActivity target, View source) {
    this.target = target;

    View view;
    target.wvRipple = Utils.findRequiredViewAsType(source, R.id.wv_ripple, "field 'wvRipple'", XiuWhewView.class);
    // This is a required lookup, so a layout without ibtn_unclick throws here at bind time.
    view = Utils.findRequiredView(source, R.id.ibtn_unclick, "method 'onViewClicked'");
    ibtnUnclick = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // into the activity.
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
    FaceSoundActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvRipple = null;

    // Removing the listener keeps later clicks from reaching the released activity.
    ibtnUnclick.setOnClickListener(null);
    ibtnUnclick = null;
  }
}
