/*
 * Assigns PayFeesHistoryActivity's myWebView from its layout id and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, and unbind throws if it is called a
 * second time.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class PayFeesHistoryActivity_ViewBinding implements Unbinder {
  private PayFeesHistoryActivity target;

  @UiThread
  public PayFeesHistoryActivity_ViewBinding(PayFeesHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFeesHistoryActivity_ViewBinding(PayFeesHistoryActivity target, View source) {
    this.target = target;

    // Fails if the id is not found under source or if the view found is not a MyWebView.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.mwv_vote_webView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeesHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
