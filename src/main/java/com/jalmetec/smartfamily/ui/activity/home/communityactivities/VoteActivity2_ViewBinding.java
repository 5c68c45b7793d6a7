/*
 * Links a VoteActivity2 to its layout. The constructor finds the single web view by id and stores
 * it in the activity's myWebView field. unbind clears that field and the held activity reference,
 * and it may run only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class VoteActivity2_ViewBinding implements Unbinder {
  private VoteActivity2 target;

  @UiThread
  public VoteActivity2_ViewBinding(VoteActivity2 target) {
    // Without an explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity2_ViewBinding(VoteActivity2 target, View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.mwv_vote_webView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
