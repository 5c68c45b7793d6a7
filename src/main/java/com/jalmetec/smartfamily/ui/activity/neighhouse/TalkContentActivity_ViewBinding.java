/*
 * Connects TalkContentActivity's myWebView field to its view and clears it on unbind; the
 * one-argument constructor looks the view up in the window's decor view.
 */
package com.jalmetec.smartfamily.ui.activity.neighhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

/**
 * Binds TalkContentActivity's web view.
 */
public class TalkContentActivity_ViewBinding implements Unbinder {
  private TalkContentActivity target;

  @UiThread
  public TalkContentActivity_ViewBinding(TalkContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkContentActivity_ViewBinding(TalkContentActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a MyWebView.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.talkcontent_myWebView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkContentActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
