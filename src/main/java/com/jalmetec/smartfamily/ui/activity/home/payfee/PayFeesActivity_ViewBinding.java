/*
 * Connects PayFeesActivity's fields to views in its layout and sends taps on the submit view to
 * the activity's onClick. The constructor looks up each required view by id and assigns it to the
 * target. unbind later nulls those fields and detaches the click listener, and it may run only
 * once per binding.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class PayFeesActivity_ViewBinding implements Unbinder {
  private PayFeesActivity target;

  private View tvPayFeesSubmitView;

  @UiThread
  public PayFeesActivity_ViewBinding(PayFeesActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFeesActivity_ViewBinding(final PayFeesActivity target, View source) {
    this.target = target;

    View view;
    target.lvPatfeesListview = Utils.findRequiredViewAsType(source, R.id.lv_patfees_listview, "field 'lvPatfeesListview'", ListView.class);
    target.rlPayfeesRefresh = Utils.findRequiredViewAsType(source, R.id.rl_payfees_refresh, "field 'rlPayfeesRefresh'", BGARefreshLayout.class);
    target.tvPayFeesAllmoneynum = Utils.findRequiredViewAsType(source, R.id.tv_pay_fees_allmoneynum, "field 'tvPayFeesAllmoneynum'", TextView.class);
    // The submit view is fetched as a plain View first because it carries both a field and a click
    // handler, and the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_pay_fees_submit, "field 'tvPayFeesSubmit' and method 'onClick'");
    target.tvPayFeesSubmit = Utils.castView(view, R.id.tv_pay_fees_submit, "field 'tvPayFeesSubmit'", TextView.class);
    // Kept here so unbind can still remove the listener after the target's field has been cleared.
    tvPayFeesSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeesActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPatfeesListview = null;
    target.rlPayfeesRefresh = null;
    target.tvPayFeesAllmoneynum = null;
    target.tvPayFeesSubmit = null;
    target.tv = null;

    tvPayFeesSubmitView.setOnClickListener(null);
    tvPayFeesSubmitView = null;
  }
}
