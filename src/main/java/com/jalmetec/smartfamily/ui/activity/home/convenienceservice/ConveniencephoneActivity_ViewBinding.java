/*
 * Binds ConveniencephoneActivity's list, refresh layout, no-data text, spinner image and spinner
 * panel by id under the given root. unbind sets those five fields and the activity reference to
 * null. After that, the activity's closeLoading and noData see the null fields and return without
 * touching views. Calling unbind again throws.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class ConveniencephoneActivity_ViewBinding implements Unbinder {
  private ConveniencephoneActivity target;

  @UiThread
  public ConveniencephoneActivity_ViewBinding(ConveniencephoneActivity target) {
    // Using the decor view means setContentView must have run before this constructor, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConveniencephoneActivity_ViewBinding(ConveniencephoneActivity target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_conveniencephone_list, "field 'lv_list'", ListView.class);
    // The type check fails binding if the view under this id is not a BGARefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_conveniencephone_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_conveniencephone_nodata, "field 'tv_nodata'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_conveniencephone_loading, "field 'iv_loading'", ImageView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_conveniencephone_loading, "field 'll_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConveniencephoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.mRefreshLayout = null;
    target.tv_nodata = null;
    target.iv_loading = null;
    target.ll_loading = null;
  }
}
