/*
 * Wires ShanDongActivity to its layout. The constructor finds the six TextViews and two divider
 * views under the decor view, or under a root it is given, and stores them in the activity's
 * fields. It gives each of the six TextViews a debouncing click listener that forwards to
 * onViewClicked. It also keeps its own references to those six views so that unbind can detach the
 * listeners after clearing the activity's fields. A binding can be unbound only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class ShanDongActivity_ViewBinding implements Unbinder {
  private ShanDongActivity target;

  /**
   * Kept apart from the activity fields because unbind nulls those fields first and still needs
   * these views afterwards to remove their listeners.
   */
  private View zhzwView;
  private View zhdjView;
  private View bsyyView;
  private View swggView;
  private View tsgView;
  private View dbdkView;

  @UiThread
  public ShanDongActivity_ViewBinding(ShanDongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShanDongActivity_ViewBinding(final ShanDongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the layout has no view
    // with this id, so a renamed id shows up at bind time rather than as a null later on.
    view = Utils.findRequiredView(source, R.id.zhzw, "field 'zhzw' and method 'onViewClicked'");
    target.zhzw = Utils.castView(view, R.id.zhzw, "field 'zhzw'", TextView.class);
    zhzwView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhdj, "field 'zhdj' and method 'onViewClicked'");
    target.zhdj = Utils.castView(view, R.id.zhdj, "field 'zhdj'", TextView.class);
    zhdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsyy, "field 'bsyy' and method 'onViewClicked'");
    target.bsyy = Utils.castView(view, R.id.bsyy, "field 'bsyy'", TextView.class);
    bsyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.swgg, "field 'swgg' and method 'onViewClicked'");
    target.swgg = Utils.castView(view, R.id.swgg, "field 'swgg'", TextView.class);
    swggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsg, "field 'tsg' and method 'onViewClicked'");
    target.tsg = Utils.castView(view, R.id.tsg, "field 'tsg'", TextView.class);
    tsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbdk, "field 'dbdk' and method 'onViewClicked'");
    target.dbdk = Utils.castView(view, R.id.dbdk, "field 'dbdk'", TextView.class);
    dbdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The divider lines get no listener; initData only shows or hides them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanDongActivity target = this.target;
    // The target is nulled just below, so a second unbind call ends up at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhzw = null;
    target.zhdj = null;
    target.bsyy = null;
    target.swgg = null;
    target.tsg = null;
    target.dbdk = null;
    target.viewLine = null;
    target.viewLine2 = null;

    // Removing each listener drops its hold on the activity, which every anonymous listener
    // captures through the final target parameter.
    zhzwView.setOnClickListener(null);
    zhzwView = null;
    zhdjView.setOnClickListener(null);
    zhdjView = null;
    bsyyView.setOnClickListener(null);
    bsyyView = null;
    swggView.setOnClickListener(null);
    swggView = null;
    tsgView.setOnClickListener(null);
    tsgView = null;
    dbdkView.setOnClickListener(null);
    dbdkView = null;
  }
}
