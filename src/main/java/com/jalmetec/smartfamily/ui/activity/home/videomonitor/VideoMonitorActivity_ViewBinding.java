/*
 * Binds the video monitor screen's player view, placeholder image and channel grid to the
 * activity's fields, and clears them on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PlayView;

public class VideoMonitorActivity_ViewBinding implements Unbinder {
  private VideoMonitorActivity target;

  @UiThread
  public VideoMonitorActivity_ViewBinding(VideoMonitorActivity target) {
    // Views are looked up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMonitorActivity_ViewBinding(VideoMonitorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when a view id is missing or the
    // view has another type.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayView.class);
    target.videoMonitorDemoImage = Utils.findRequiredViewAsType(source, R.id.videoMonitorDemoImage1, "field 'videoMonitorDemoImage'", ImageView.class);
    target.gvVideo = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gvVideo'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMonitorActivity target = this.target;
    // Unbinding twice throws; after the first unbind the activity's three view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.videoMonitorDemoImage = null;
    target.gvVideo = null;
  }
}
