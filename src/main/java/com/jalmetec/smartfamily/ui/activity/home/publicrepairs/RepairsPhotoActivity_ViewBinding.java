/*
 * Connects RepairsPhotoActivity's pager, counter text and close button to views in its layout, and
 * undoes that on unbind. The one-argument constructor searches from the window's decor view.
 * Required views must exist with the right type or the lookup fails at once. Close clicks reach
 * target.onClick through a debouncing listener. A second unbind throws IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class RepairsPhotoActivity_ViewBinding implements Unbinder {
  private RepairsPhotoActivity target;

  /**
   * The close button, kept so unbind can detach its click listener.
   */
  private View view2131296372;

  @UiThread
  public RepairsPhotoActivity_ViewBinding(RepairsPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairsPhotoActivity_ViewBinding(final RepairsPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.vp_photo = Utils.findRequiredViewAsType(source, R.id.vp_repairsphoto_photo, "field 'vp_photo'", ViewPager.class);
    target.tv_currentposition = Utils.findRequiredViewAsType(source, R.id.tv_repairsphoto_currentposition, "field 'tv_currentposition'", TextView.class);
    // The close button is not stored on target; it only receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131296372 = view;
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
    RepairsPhotoActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_photo = null;
    target.tv_currentposition = null;

    // Clearing the listener drops its reference to the activity.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
