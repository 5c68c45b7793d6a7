/*
 * Assigns MessageActivity's three view fields from the views found under a root and clears them on
 * unbind. A missing view, or one of another class, makes the constructor throw. A second unbind
 * throws, because target is already null.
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Uses the window's decor view as the root, so call it only after the content view is set.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.myrecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'myrecyclerView'", RecyclerView.class);
    target.activityMessage = Utils.findRequiredViewAsType(source, R.id.activity_message, "field 'activityMessage'", RelativeLayout.class);
    target.rlCommunityactivityRefresh = Utils.findRequiredViewAsType(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call stops at the check above.
    this.target = null;

    target.myrecyclerView = null;
    target.activityMessage = null;
    target.rlCommunityactivityRefresh = null;
  }
}
