/*
 * Connects FriendsDetailActivity's three annotated view fields to the views in its layout, and
 * clears them again on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.me.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class FriendsDetailActivity_ViewBinding implements Unbinder {
  private FriendsDetailActivity target;

  @UiThread
  public FriendsDetailActivity_ViewBinding(FriendsDetailActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsDetailActivity_ViewBinding(FriendsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.refreshFriendsDetail = Utils.findRequiredViewAsType(source, R.id.refresh_friends_detail, "field 'refreshFriendsDetail'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_friends_detail, "field 'recyclerView'", RecyclerView.class);
    target.numberOfFriends = Utils.findRequiredViewAsType(source, R.id.tv_number_of_friends, "field 'numberOfFriends'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsDetailActivity target = this.target;
    // A second unbind throws. Nulling target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshFriendsDetail = null;
    target.recyclerView = null;
    target.numberOfFriends = null;
  }
}
