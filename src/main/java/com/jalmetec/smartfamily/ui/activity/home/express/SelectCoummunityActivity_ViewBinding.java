/*
 * Binds the RecyclerView of SelectCoummunityActivity to its layout view and releases it again. The
 * one-argument constructor searches the activity's decor view, and unbind clears both the field
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class SelectCoummunityActivity_ViewBinding implements Unbinder {
  private SelectCoummunityActivity target;

  @UiThread
  public SelectCoummunityActivity_ViewBinding(SelectCoummunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCoummunityActivity_ViewBinding(SelectCoummunityActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.rvExpressCoummunity = Utils.findRequiredViewAsType(source, R.id.rv_express_coummunity, "field 'rvExpressCoummunity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCoummunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpressCoummunity = null;
  }
}
