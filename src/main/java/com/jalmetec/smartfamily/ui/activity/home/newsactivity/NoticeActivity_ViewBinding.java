/*
 * Binds NoticeActivity's refresh layout field to the view with id rl_feemgr_refresh and nulls that
 * field again on unbind, which may be called only once. The view is looked up under the window's
 * decor view when no other root is given.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not a BGARefreshLayout.
    target.rlCommunityactivityRefresh = Utils.findRequiredViewAsType(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCommunityactivityRefresh = null;
  }
}
