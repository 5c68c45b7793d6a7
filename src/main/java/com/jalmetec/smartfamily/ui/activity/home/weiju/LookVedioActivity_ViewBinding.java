/*
 * Connects LookVedioActivity's four TextView fields to their layout views by id and sends clicks
 * on the answer, unlock and hang-up views to onViewClicked. unbind undoes this and clears the
 * fields and listeners.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class LookVedioActivity_ViewBinding implements Unbinder {
  private LookVedioActivity target;

  private View answerView;
  private View unlockView;
  private View hangupView;

  @UiThread
  public LookVedioActivity_ViewBinding(LookVedioActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookVedioActivity_ViewBinding(final LookVedioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field in that
    // error.
    target.callInfoView = Utils.findRequiredViewAsType(source, R.id.call_info, "field 'callInfoView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_answer, "field 'btnReceive' and method 'onViewClicked'");
    target.btnReceive = Utils.castView(view, R.id.tv_call_answer, "field 'btnReceive'", TextView.class);
    answerView = view;
    // The debouncing listener collapses rapid repeated taps, so one tap leads to one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_unlocking, "field 'btnUnlock' and method 'onViewClicked'");
    target.btnUnlock = Utils.castView(view, R.id.tv_call_unlocking, "field 'btnUnlock'", TextView.class);
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_hangup, "field 'tvCallHangup' and method 'onViewClicked'");
    target.tvCallHangup = Utils.castView(view, R.id.tv_call_hangup, "field 'tvCallHangup'", TextView.class);
    hangupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookVedioActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callInfoView = null;
    target.btnReceive = null;
    target.btnUnlock = null;
    target.tvCallHangup = null;

    // Listeners are removed so the views no longer hold the activity through the bound target.
    answerView.setOnClickListener(null);
    answerView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;
    hangupView.setOnClickListener(null);
    hangupView = null;
  }
}
