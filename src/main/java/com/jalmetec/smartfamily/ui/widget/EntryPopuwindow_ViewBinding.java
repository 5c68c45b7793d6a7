/*
 * ButterKnife binding for EntryPopuwindow: the constructor finds the RecyclerView with id
 * mRecyclerview inside the given view and stores it in the popup's field, and unbind clears that
 * field.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class EntryPopuwindow_ViewBinding implements Unbinder {
  private EntryPopuwindow target;

  @UiThread
  public EntryPopuwindow_ViewBinding(EntryPopuwindow target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryPopuwindow target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
