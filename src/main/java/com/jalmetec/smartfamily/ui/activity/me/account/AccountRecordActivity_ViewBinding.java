/*
 * Binds AccountRecordActivity's list and refresh layout fields to their views by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one accepts any root view. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class AccountRecordActivity_ViewBinding implements Unbinder {
  private AccountRecordActivity target;

  @UiThread
  public AccountRecordActivity_ViewBinding(AccountRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRecordActivity_ViewBinding(AccountRecordActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.rlCommunityactivityRefresh = Utils.findRequiredViewAsType(source, R.id.rl_communityactivity_refresh, "field 'rlCommunityactivityRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRecordActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.rlCommunityactivityRefresh = null;
  }
}
