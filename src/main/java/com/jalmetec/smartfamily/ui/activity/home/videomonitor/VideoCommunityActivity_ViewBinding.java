/*
 * Binds VideoCommunityActivity's expandable list for ButterKnife and clears it on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class VideoCommunityActivity_ViewBinding implements Unbinder {
  private VideoCommunityActivity target;

  @UiThread
  public VideoCommunityActivity_ViewBinding(VideoCommunityActivity target) {
    // Without a root view, the lookup runs under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCommunityActivity_ViewBinding(VideoCommunityActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not an ExpandableListView.
    target.exlvCommunityList = Utils.findRequiredViewAsType(source, R.id.exlv_community_list, "field 'exlvCommunityList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommunityActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exlvCommunityList = null;
  }
}
