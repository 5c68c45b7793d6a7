/*
 * Binds NeighHouseFragment's two list views by id from the inflated layout. The constructor throws
 * IllegalStateException if either view is missing or is not a HomeListView. unbind nulls both
 * fields and throws if called a second time.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeListView;

public class NeighHouseFragment_ViewBinding implements Unbinder {
  private NeighHouseFragment target;

  @UiThread
  public NeighHouseFragment_ViewBinding(NeighHouseFragment target, View source) {
    this.target = target;

    target.lvNeighborMy = Utils.findRequiredViewAsType(source, R.id.lv_neighbor_my, "field 'lvNeighborMy'", HomeListView.class);
    target.lvNeighborOther = Utils.findRequiredViewAsType(source, R.id.lv_neighbor_other, "field 'lvNeighborOther'", HomeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is detected by the null check above.
    this.target = null;

    target.lvNeighborMy = null;
    target.lvNeighborOther = null;
  }
}
