/*
 * Fills CreaditsDetailActivity's five views (list, refresh layout, no-data text, loading image and
 * loading panel) by looking each up by id under the given root and checking its type. No listeners
 * are attached. unbind nulls the five fields and throws if it is called a second time.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits;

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

public class CreaditsDetailActivity_ViewBinding implements Unbinder {
  private CreaditsDetailActivity target;

  @UiThread
  public CreaditsDetailActivity_ViewBinding(CreaditsDetailActivity target) {
    // Using the decor view means the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreaditsDetailActivity_ViewBinding(CreaditsDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, throws with the quoted
    // field name in the message instead of leaving the field null.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_creaditsdetail_list, "field 'lv_list'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_creaditsdetail_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_creaditsdetail_nodata, "field 'tv_nodata'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_creaditsdetail_loading, "field 'iv_loading'", ImageView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_creaditsdetail_loading, "field 'll_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreaditsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the null checks in the activity's closeLoading and onNoData see null fields and
    // return early.
    this.target = null;

    target.lv_list = null;
    target.mRefreshLayout = null;
    target.tv_nodata = null;
    target.iv_loading = null;
    target.ll_loading = null;
  }
}
