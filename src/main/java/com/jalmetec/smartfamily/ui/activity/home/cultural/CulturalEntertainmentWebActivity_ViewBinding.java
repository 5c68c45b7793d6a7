/*
 * Finds the WebView and the progress bar by id in a view hierarchy and writes them into the
 * activity's fields. On unbind it nulls both fields and drops the activity reference. A view that
 * is missing or of the wrong type fails here at bind time rather than on later use.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.tencent.smtt.sdk.WebView;

public class CulturalEntertainmentWebActivity_ViewBinding implements Unbinder {
  private CulturalEntertainmentWebActivity target;

  @UiThread
  public CulturalEntertainmentWebActivity_ViewBinding(CulturalEntertainmentWebActivity target) {
    // This searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CulturalEntertainmentWebActivity_ViewBinding(CulturalEntertainmentWebActivity target,
      View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CulturalEntertainmentWebActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
    target.mProgressBar = null;
  }
}
