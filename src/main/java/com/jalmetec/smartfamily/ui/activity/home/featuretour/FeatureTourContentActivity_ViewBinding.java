/*
 * Binds the MyWebView field of FeatureTourContentActivity to the layout and clears it on unbind.
 * With only the activity given, views are searched from its window's decor view, and a second
 * unbind throws IllegalStateException because the stored target is already null.
 */
package com.jalmetec.smartfamily.ui.activity.home.featuretour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class FeatureTourContentActivity_ViewBinding implements Unbinder {
  private FeatureTourContentActivity target;

  @UiThread
  public FeatureTourContentActivity_ViewBinding(FeatureTourContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureTourContentActivity_ViewBinding(FeatureTourContentActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or that view is not a MyWebView.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureTourContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
