/*
 * Binds the ecology address screen's expandable list to its activity field and releases it again
 * on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class VideoEcologyAddressActivity_ViewBinding implements Unbinder {
  private VideoEcologyAddressActivity target;

  @UiThread
  public VideoEcologyAddressActivity_ViewBinding(VideoEcologyAddressActivity target) {
    // The one-argument form looks the view up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEcologyAddressActivity_ViewBinding(VideoEcologyAddressActivity target, View source) {
    this.target = target;

    target.exlvEcologyList = Utils.findRequiredViewAsType(source, R.id.exlv_ecology_list, "field 'exlvEcologyList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEcologyAddressActivity target = this.target;
    // A second unbind call throws, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exlvEcologyList = null;
  }
}
