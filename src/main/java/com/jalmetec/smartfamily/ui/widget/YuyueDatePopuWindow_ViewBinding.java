/*
 * Fills YuyueDatePopuWindow's calendar field from an inflated view and clears it again on unbind.
 * ButterKnife.bind in the popup creates the instance.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.jalmetec.smartfamily.R;

public class YuyueDatePopuWindow_ViewBinding implements Unbinder {
  private YuyueDatePopuWindow target;

  @UiThread
  public YuyueDatePopuWindow_ViewBinding(YuyueDatePopuWindow target, View source) {
    this.target = target;

    // Fails if the view with this id is missing or is not a MaterialCalendarView.
    target.cvYuyueDate = Utils.findRequiredViewAsType(source, R.id.cv_yuyue_date, "field 'cvYuyueDate'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueDatePopuWindow target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvYuyueDate = null;
  }
}
