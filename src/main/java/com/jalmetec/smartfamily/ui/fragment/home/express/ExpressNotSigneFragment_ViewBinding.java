/*
 * Assigns the fragment's RecyclerView and refresh-layout fields from the inflated view by id,
 * requiring each view to be present with the expected type. unbind sets both fields and the stored
 * target to null. Because target is null after the first unbind, a second call throws
 * IllegalStateException instead of clearing anything.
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

public class ExpressNotSigneFragment_ViewBinding implements Unbinder {
  private ExpressNotSigneFragment target;

  @UiThread
  public ExpressNotSigneFragment_ViewBinding(ExpressNotSigneFragment target, View source) {
    this.target = target;

    target.ryExpressNotSigne = Utils.findRequiredViewAsType(source, R.id.ry_express_not_signe, "field 'ryExpressNotSigne'", RecyclerView.class);
    target.bgaRlRefresh = Utils.findRequiredViewAsType(source, R.id.bga_rl_refresh, "field 'bgaRlRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressNotSigneFragment target = this.target;
    // The target is cleared on the first unbind, so reaching here with null means a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryExpressNotSigne = null;
    target.bgaRlRefresh = null;
  }
}
