/*
 * Assigns MoreRecommendContentActivity's myWebView from the layout and clears it on unbind. The
 * lookup fails at once if the view is missing or is not a MyWebView, and a second unbind throws
 * IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class MoreRecommendContentActivity_ViewBinding implements Unbinder {
  private MoreRecommendContentActivity target;

  @UiThread
  public MoreRecommendContentActivity_ViewBinding(MoreRecommendContentActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreRecommendContentActivity_ViewBinding(MoreRecommendContentActivity target,
      View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.mwb_webview, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreRecommendContentActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
