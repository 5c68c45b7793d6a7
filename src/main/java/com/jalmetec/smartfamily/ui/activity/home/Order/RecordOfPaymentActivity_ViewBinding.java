/*
 * ButterKnife binder for RecordOfPaymentActivity. The constructor finds the RecyclerView and the
 * refresh layout by id in a view tree and assigns them to the activity's fields. unbind nulls both
 * fields. No click listeners are bound.
 */
package com.jalmetec.smartfamily.ui.activity.home.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class RecordOfPaymentActivity_ViewBinding implements Unbinder {
  private RecordOfPaymentActivity target;

  @UiThread
  public RecordOfPaymentActivity_ViewBinding(RecordOfPaymentActivity target) {
    // Uses the decor view, so setContentView must run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordOfPaymentActivity_ViewBinding(RecordOfPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the requested type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_communityactivity_refresh, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordOfPaymentActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.refreshLayout = null;
  }
}
