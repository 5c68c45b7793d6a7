/*
 * Connects the fragment's RecyclerView and BGARefreshLayout fields to the views with matching ids
 * in the inflated layout, and clears them later. Each lookup requires the view to be present with
 * the given type. unbind nulls both fields and the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.fragment.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class ExpressAllFragment_ViewBinding implements Unbinder {
  private ExpressAllFragment target;

  @UiThread
  public ExpressAllFragment_ViewBinding(ExpressAllFragment target, View source) {
    this.target = target;

    target.ryExpressAll = Utils.findRequiredViewAsType(source, R.id.ry_express_all, "field 'ryExpressAll'", RecyclerView.class);
    target.bgaRlRefresh = Utils.findRequiredViewAsType(source, R.id.bga_rl_refresh, "field 'bgaRlRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressAllFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryExpressAll = null;
    target.bgaRlRefresh = null;
  }
}
