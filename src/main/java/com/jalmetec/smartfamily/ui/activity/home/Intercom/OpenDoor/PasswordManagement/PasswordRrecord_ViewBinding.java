/*
 * Binds PasswordRrecord's list and refresh layout to views found under a root view, and nulls both
 * fields again on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.PasswordManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class PasswordRrecord_ViewBinding implements Unbinder {
  private PasswordRrecord target;

  @UiThread
  public PasswordRrecord_ViewBinding(PasswordRrecord target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordRrecord_ViewBinding(PasswordRrecord target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.rlCommunityactivityRefresh = Utils.findRequiredViewAsType(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRrecord target = this.target;
    // unbind works only once; a second call throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.rlCommunityactivityRefresh = null;
  }
}
