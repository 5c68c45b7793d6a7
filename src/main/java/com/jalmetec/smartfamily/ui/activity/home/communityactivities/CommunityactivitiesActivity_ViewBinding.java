/*
 * Connects CommunityactivitiesActivity's annotated fields to views found under a root view and
 * sends clicks on the two filter buttons to its onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind undoes all of this: it nulls the activity's view fields
 * and detaches both click listeners, and it can run only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class CommunityactivitiesActivity_ViewBinding implements Unbinder {
  private CommunityactivitiesActivity target;

  private View btNotView;
  private View btCompleteView;

  @UiThread
  public CommunityactivitiesActivity_ViewBinding(CommunityactivitiesActivity target) {
    // Binds against the whole window content through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityactivitiesActivity_ViewBinding(final CommunityactivitiesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails with an error that names the field, so the
    // layout ids and the activity's fields must stay in step.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_list'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_communityactivity_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_communityactivity_nodata, "field 'tv_nodata'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_communityactivity_loading, "field 'iv_loading'", ImageView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_communityactivity_loading, "field 'll_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_not, "field 'btNot' and method 'onClick'");
    target.btNot = Utils.castView(view, R.id.bt_not, "field 'btNot'", Button.class);
    // The raw views are kept so unbind can remove their listeners later.
    btNotView = view;
    // The debouncing listener ignores rapid repeated clicks before passing the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    target.activityCommunityactivity = Utils.findRequiredViewAsType(source, R.id.activity_communityactivity, "field 'activityCommunityactivity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityactivitiesActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's null checks in closeLoading, noData and the
    // request callback detect.
    target.lv_list = null;
    target.mRefreshLayout = null;
    target.tv_nodata = null;
    target.iv_loading = null;
    target.ll_loading = null;
    target.btNot = null;
    target.btComplete = null;
    target.activityCommunityactivity = null;

    btNotView.setOnClickListener(null);
    btNotView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
