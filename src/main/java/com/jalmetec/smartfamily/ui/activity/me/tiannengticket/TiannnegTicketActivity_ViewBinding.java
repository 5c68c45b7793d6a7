/*
 * Connects TiannnegTicketActivity to its layout. The constructor finds the tab bar and the pager
 * by id and stores them in the activity's fields, and unbind clears those fields again. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.jalmetec.smartfamily.ui.activity.me.tiannengticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class TiannnegTicketActivity_ViewBinding implements Unbinder {
  private TiannnegTicketActivity target;

  @UiThread
  public TiannnegTicketActivity_ViewBinding(TiannnegTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiannnegTicketActivity_ViewBinding(TiannnegTicketActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view has another type.
    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_ticket_title, "field 'tab_title'", TabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_ticket_pager, "field 'vp_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiannnegTicketActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_title = null;
    target.vp_pager = null;
  }
}
