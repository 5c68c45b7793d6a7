/*
 * Connects RecommendContentActivity to its layout. The constructor finds the myWebView id under
 * the window's decor view, or under a root it is given, and stores the view in the activity field;
 * unbind clears that field.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class RecommendContentActivity_ViewBinding implements Unbinder {
  private RecommendContentActivity target;

  @UiThread
  public RecommendContentActivity_ViewBinding(RecommendContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendContentActivity_ViewBinding(RecommendContentActivity target, View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendContentActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
