/*
 * Connects a RecordDetailsActivity to its layout by finding each of its twelve bound views under a
 * root view and storing it in the matching field; unbind() clears them all. No click listeners are
 * registered, so unbinding only releases view references.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class RecordDetailsActivity_ViewBinding implements Unbinder {
  private RecordDetailsActivity target;

  @UiThread
  public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target) {
    // The window's decor view is taken as the root, so the content view must already be set, as
    // RecordDetailsActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // surfaces at bind time rather than later as a null field.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.zfType = Utils.findRequiredViewAsType(source, R.id.zf_type, "field 'zfType'", TextView.class);
    // The divider lines are held only as plain View, so they need no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.zfZfb = Utils.findRequiredViewAsType(source, R.id.zf_zfb, "field 'zfZfb'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.transactionTime = Utils.findRequiredViewAsType(source, R.id.transaction_time, "field 'transactionTime'", TextView.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.transactionSheet = Utils.findRequiredViewAsType(source, R.id.transaction_sheet, "field 'transactionSheet'", TextView.class);
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    target.balancet = Utils.findRequiredViewAsType(source, R.id.balancet, "field 'balancet'", TextView.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailsActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.zfType = null;
    target.viewLine = null;
    target.zfZfb = null;
    target.viewLine2 = null;
    target.transactionTime = null;
    target.viewLine3 = null;
    target.transactionSheet = null;
    target.viewLine4 = null;
    target.balancet = null;
    target.viewLine5 = null;
    target.tv_type = null;
  }
}
