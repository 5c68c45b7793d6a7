/*
 * Wires GarrisonBindingActivity to its layout: the constructor looks up the RecyclerView and the
 * OK button by ID, stores them in the activity's fields, and routes button clicks to
 * onViewClicked(). unbind() undoes each of these steps and may be called only once per binding
 * instance.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class GarrisonBindingActivity_ViewBinding implements Unbinder {
  private GarrisonBindingActivity target;

  private View btOkView;

  @UiThread
  public GarrisonBindingActivity_ViewBinding(GarrisonBindingActivity target) {
    // With no explicit root, the search starts from the window's decor view, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarrisonBindingActivity_ViewBinding(final GarrisonBindingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // findRequiredView throws an IllegalStateException naming the field and method if the layout
    // lacks this ID, so a layout change fails here at once.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GarrisonBindingActivity target = this.target;
    // A second call fails because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.btOk = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
