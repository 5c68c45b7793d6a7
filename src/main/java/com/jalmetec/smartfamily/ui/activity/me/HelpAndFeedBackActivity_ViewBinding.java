/*
 * Assigns HelpAndFeedBackActivity's three view fields from the views found under a root, and
 * clears them on unbind. Binding throws if a view with one of the ids is missing or has another
 * class. unbind may run only once, because a second call finds target already null and throws.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class HelpAndFeedBackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedBackActivity target;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  @UiThread
  public HelpAndFeedBackActivity_ViewBinding(HelpAndFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedBackActivity_ViewBinding(HelpAndFeedBackActivity target, View source) {
    this.target = target;

    target.myrecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'myrecyclerView'", RecyclerView.class);
    target.activityMessage = Utils.findRequiredViewAsType(source, R.id.activity_message, "field 'activityMessage'", RelativeLayout.class);
    target.rlCommunityactivityRefresh = Utils.findRequiredViewAsType(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.myrecyclerView = null;
    target.activityMessage = null;
    target.rlCommunityactivityRefresh = null;
  }
}
