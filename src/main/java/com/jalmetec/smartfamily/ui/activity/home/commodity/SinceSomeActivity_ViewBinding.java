/*
 * Links SinceSomeActivity's single mRecyclerview field to the view with that id, searched in the
 * window's decor view or in a given root. unbind() clears the field and throws if it is called
 * twice.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class SinceSomeActivity_ViewBinding implements Unbinder {
  private SinceSomeActivity target;

  @UiThread
  public SinceSomeActivity_ViewBinding(SinceSomeActivity target) {
    // Because the decor view is used as the search root, setContentView must already have run, or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinceSomeActivity_ViewBinding(SinceSomeActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinceSomeActivity target = this.target;
    // Clearing this.target before the field makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
