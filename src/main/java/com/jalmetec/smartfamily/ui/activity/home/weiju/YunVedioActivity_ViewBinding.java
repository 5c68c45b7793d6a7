/*
 * Connects YunVedioActivity to its layout. The constructor finds each annotated view by id, casts
 * it into the activity's fields, and routes clicks on the five action views to onViewClicked;
 * unbind undoes all of this. Lookups are required, so a layout missing any of these ids fails at
 * bind time rather than on first use.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class YunVedioActivity_ViewBinding implements Unbinder {
  private YunVedioActivity target;

  /**
   * Kept only so unbind can detach their listeners, since the four unlock views have no field in
   * the activity.
   */
  private View ibtnBindDeviceView;
  private View llUnlockSbksView;
  private View llUnlockSmksView;
  private View llUnlockKsmmView;
  private View llUnlockRlsbView;

  @UiThread
  public YunVedioActivity_ViewBinding(YunVedioActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunVedioActivity_ViewBinding(final YunVedioActivity target, View source) {
    this.target = target;

    View view;
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceAddress = Utils.findRequiredViewAsType(source, R.id.tv_device_address, "field 'tvDeviceAddress'", TextView.class);
    target.tvDeviceNodata = Utils.findRequiredViewAsType(source, R.id.tv_device_nodata, "field 'tvDeviceNodata'", TextView.class);
    // The description string is used only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.ibtn_bind_device, "field 'ibtnBindDevice' and method 'onViewClicked'");
    target.ibtnBindDevice = Utils.castView(view, R.id.ibtn_bind_device, "field 'ibtnBindDevice'", Button.class);
    ibtnBindDeviceView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not launch two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShowData = Utils.findRequiredViewAsType(source, R.id.ll_showData, "field 'llShowData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_unlock_sbks, "method 'onViewClicked'");
    llUnlockSbksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unlock_smks, "method 'onViewClicked'");
    llUnlockSmksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unlock_ksmm, "method 'onViewClicked'");
    llUnlockKsmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unlock_rlsb, "method 'onViewClicked'");
    llUnlockRlsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunVedioActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.tvDeviceAddress = null;
    target.tvDeviceNodata = null;
    target.ibtnBindDevice = null;
    target.llShowData = null;

    // Removing the listeners stops the views from holding references back to the activity.
    ibtnBindDeviceView.setOnClickListener(null);
    ibtnBindDeviceView = null;
    llUnlockSbksView.setOnClickListener(null);
    llUnlockSbksView = null;
    llUnlockSmksView.setOnClickListener(null);
    llUnlockSmksView = null;
    llUnlockKsmmView.setOnClickListener(null);
    llUnlockKsmmView = null;
    llUnlockRlsbView.setOnClickListener(null);
    llUnlockRlsbView = null;
  }
}
