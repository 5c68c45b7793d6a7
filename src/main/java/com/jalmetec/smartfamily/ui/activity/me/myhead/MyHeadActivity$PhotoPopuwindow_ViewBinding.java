/*
 * Attaches the three text views of the photo popup to MyHeadActivity.PhotoPopuwindow and routes
 * their clicks to its onClick. The constructor looks up each view in the inflated layout, stores
 * it on the popup, and installs a ButterKnife DebouncingOnClickListener, which ignores rapid
 * repeat taps. unbind reverses all of this exactly once: it clears the fields and removes the
 * listeners.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhead;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class MyHeadActivity$PhotoPopuwindow_ViewBinding implements Unbinder {
  private MyHeadActivity.PhotoPopuwindow target;

  /**
   * Each of these fields keeps one view that received a listener, so unbind can detach that
   * listener later without looking the view up again.
   */
  private View view2131297663;

  private View view2131297665;

  private View view2131297664;

  @UiThread
  public MyHeadActivity$PhotoPopuwindow_ViewBinding(MyHeadActivity.PhotoPopuwindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_phototpopu_camera, "field 'tv_camera' and method 'onClick'");
    target.tv_camera = Utils.castView(view, R.id.tv_phototpopu_camera, "field 'tv_camera'", TextView.class);
    view2131297663 = view;
    // Each listener forwards to the same target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phototpopu_phonephoto, "field 'tv_phonephoto' and method 'onClick'");
    target.tv_phonephoto = Utils.castView(view, R.id.tv_phototpopu_phonephoto, "field 'tv_phonephoto'", TextView.class);
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phototpopu_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_phototpopu_cancel, "field 'tv_cancel'", TextView.class);
    view2131297664 = view;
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
    MyHeadActivity.PhotoPopuwindow target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_camera = null;
    target.tv_phonephoto = null;
    target.tv_cancel = null;

    // Removing the listeners drops their references to the popup, so the cleared target cannot be
    // reached through these views.
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
  }
}
