/*
 * Connects TiannengTicketFragment to the view it inflated. The constructor finds the list and the
 * refresh layout by id inside source and assigns them to the fragment's fields. unbind sets them
 * to null and throws if it is called a second time.
 */
package com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class TiannengTicketFragment_ViewBinding implements Unbinder {
  private TiannengTicketFragment target;

  @UiThread
  public TiannengTicketFragment_ViewBinding(TiannengTicketFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so a layout mismatch shows up at bind time.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_ticket_list, "field 'lv_list'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_ticket_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiannengTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.mRefreshLayout = null;
  }
}
