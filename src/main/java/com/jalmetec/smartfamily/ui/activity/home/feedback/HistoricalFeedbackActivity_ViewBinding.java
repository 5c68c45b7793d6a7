/*
 * Connects HistoricalFeedbackActivity's list and refresh layout fields to their views by id,
 * throwing if a view is missing or of the wrong type. unbind may run only once: it drops the
 * target and nulls both fields, and a second call throws IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class HistoricalFeedbackActivity_ViewBinding implements Unbinder {
  private HistoricalFeedbackActivity target;

  @UiThread
  public HistoricalFeedbackActivity_ViewBinding(HistoricalFeedbackActivity target) {
    // Uses the window's decor view, so setContentView must come first, as the activity's onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalFeedbackActivity_ViewBinding(HistoricalFeedbackActivity target, View source) {
    this.target = target;

    target.my_recyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'my_recyclerview'", RecyclerView.class);
    // The field is bound to the view with id rl_feemgr_refresh.
    target.rlCommunityactivityRefresh = Utils.findRequiredViewAsType(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_recyclerview = null;
    target.rlCommunityactivityRefresh = null;
  }
}
