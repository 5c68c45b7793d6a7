/*
 * Finds the activity's RecyclerView by id in a view hierarchy and assigns it to the activity's
 * field, then clears that field again on unbind. One instance binds one target and can be unbound
 * only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class CulturalEntertainmentActivity_ViewBinding implements Unbinder {
  private CulturalEntertainmentActivity target;

  @UiThread
  public CulturalEntertainmentActivity_ViewBinding(CulturalEntertainmentActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CulturalEntertainmentActivity_ViewBinding(CulturalEntertainmentActivity target,
      View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CulturalEntertainmentActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
