/*
 * Connects ShanDongWebViewActivity to its layout. The constructor finds the WebView and the
 * progress bar under the decor view, or under a root it is given, and stores them in the activity.
 * It fails if either id is missing or has another view type. unbind nulls both fields, and it can
 * run only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.tencent.smtt.sdk.WebView;

public class ShanDongWebViewActivity_ViewBinding implements Unbinder {
  private ShanDongWebViewActivity target;

  @UiThread
  public ShanDongWebViewActivity_ViewBinding(ShanDongWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShanDongWebViewActivity_ViewBinding(ShanDongWebViewActivity target, View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanDongWebViewActivity target = this.target;
    // A repeated unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
    target.mProgressBar = null;
  }
}
