/*
 * Connects a VideoMonitoringActivity's list field and video container field to their views in the
 * layout, and clears them again through unbind. The one-argument constructor searches the
 * activity's whole window, and unbind may run only once per binding.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class VideoMonitoringActivity_ViewBinding implements Unbinder {
  private VideoMonitoringActivity target;

  @UiThread
  public VideoMonitoringActivity_ViewBinding(VideoMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMonitoringActivity_ViewBinding(VideoMonitoringActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view has another type,
    // so the layout must contain both ids.
    target.lv_List = Utils.findRequiredViewAsType(source, R.id.lv_vedio_list, "field 'lv_List'", ListView.class);
    target.videoWindow = Utils.findRequiredViewAsType(source, R.id.fl_vedio1111, "field 'videoWindow'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMonitoringActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_List = null;
    target.videoWindow = null;
  }
}
