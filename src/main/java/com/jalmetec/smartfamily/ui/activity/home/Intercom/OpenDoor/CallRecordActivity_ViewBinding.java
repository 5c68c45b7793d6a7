/*
 * Connects CallRecordActivity's view fields to views found under a source view and sends clicks on
 * its three radio buttons to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the source. The clickable views are kept in fields so that unbind can
 * detach their listeners. unbind also nulls the activity's bound fields and works only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class CallRecordActivity_ViewBinding implements Unbinder {
  private CallRecordActivity target;

  /**
   * Each of these three fields holds one radio button so that unbind can remove its click
   * listener.
   */
  private View view2131296420;

  private View view2131296422;

  private View view2131296418;

  @UiThread
  public CallRecordActivity_ViewBinding(CallRecordActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallRecordActivity_ViewBinding(final CallRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: the description string names the field and method in the error raised
    // when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.button_key_management, "field 'buttonKeyManagement' and method 'onViewClicked'");
    target.buttonKeyManagement = Utils.castView(view, R.id.button_key_management, "field 'buttonKeyManagement'", RadioButton.class);
    view2131296420 = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_psw_management, "field 'buttonPswManagement' and method 'onViewClicked'");
    target.buttonPswManagement = Utils.castView(view, R.id.button_psw_management, "field 'buttonPswManagement'", RadioButton.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_data_query, "field 'buttonDataQuery' and method 'onViewClicked'");
    target.buttonDataQuery = Utils.castView(view, R.id.button_data_query, "field 'buttonDataQuery'", RadioButton.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views take no listeners, so they are only looked up and cast, not stored for
    // unbind.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.rlCommunityactivityRefresh = Utils.findRequiredViewAsType(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRecordActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonKeyManagement = null;
    target.buttonPswManagement = null;
    target.buttonDataQuery = null;
    target.mRecyclerview = null;
    target.rlCommunityactivityRefresh = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // capture as target.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
