/*
 * Fills the fragment's RecyclerView and BGARefreshLayout fields with the views that have matching
 * ids, and each lookup requires the view to be present with the stated type. unbind nulls both
 * fields and its own target reference. A later unbind therefore finds target null and throws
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

public class ExpressSignedFragment_ViewBinding implements Unbinder {
  private ExpressSignedFragment target;

  @UiThread
  public ExpressSignedFragment_ViewBinding(ExpressSignedFragment target, View source) {
    this.target = target;

    target.ryExpressSigned = Utils.findRequiredViewAsType(source, R.id.ry_express_signed, "field 'ryExpressSigned'", RecyclerView.class);
    target.bgaRlRefresh = Utils.findRequiredViewAsType(source, R.id.bga_rl_refresh, "field 'bgaRlRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressSignedFragment target = this.target;
    // A null target shows this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryExpressSigned = null;
    target.bgaRlRefresh = null;
  }
}
