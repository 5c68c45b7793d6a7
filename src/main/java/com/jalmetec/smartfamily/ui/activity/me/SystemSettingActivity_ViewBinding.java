/*
 * Created by ButterKnife.bind in SystemSettingActivity. The constructor finds the version label
 * and two clickable rows in the given view, stores the label in the activity's field and routes
 * clicks on both rows to onClick. unbind undoes this once; a second call throws because target is
 * already null.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener from the usage-terms row; the next field
   * does the same for the about row.
   */
  private View view2131297735;

  private View view2131297734;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // This form searches the whole window, so setContentView must already have run when it is
    // used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_versionnum = Utils.findRequiredViewAsType(source, R.id.tv_systemsetting_versionnum, "field 'tv_versionnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_systemsetting_syxy, "method 'onClick'");
    view2131297735 = view;
    // The debouncing base class drops rapid repeated clicks and passes accepted ones to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_systemsetting_gywm, "method 'onClick'");
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is caught by the guard above.
    this.target = null;

    target.tv_versionnum = null;

    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
  }
}
