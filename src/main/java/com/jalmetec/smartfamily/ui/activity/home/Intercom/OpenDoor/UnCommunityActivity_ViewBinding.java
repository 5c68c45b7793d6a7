/*
 * Binds UnCommunityActivity's three tab buttons, radio group and list to views under a root view,
 * routes clicks on the three buttons to onViewClicked, and undoes all of it on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class UnCommunityActivity_ViewBinding implements Unbinder {
  private UnCommunityActivity target;

  /**
   * Keeps the clickable views so unbind can remove their listeners after the target's fields have
   * been cleared.
   */
  private View buttonKeyManagementView;
  private View buttonPswManagementView;
  private View buttonDataQueryView;

  @UiThread
  public UnCommunityActivity_ViewBinding(UnCommunityActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnCommunityActivity_ViewBinding(final UnCommunityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, and castView fails if the
    // view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.button_key_management, "field 'buttonKeyManagement' and method 'onViewClicked'");
    target.buttonKeyManagement = Utils.castView(view, R.id.button_key_management, "field 'buttonKeyManagement'", RadioButton.class);
    buttonKeyManagementView = view;
    // The debouncing listener ignores a tap that arrives before the main thread re-enables clicks
    // after the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_psw_management, "field 'buttonPswManagement' and method 'onViewClicked'");
    target.buttonPswManagement = Utils.castView(view, R.id.button_psw_management, "field 'buttonPswManagement'", RadioButton.class);
    buttonPswManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_data_query, "field 'buttonDataQuery' and method 'onViewClicked'");
    target.buttonDataQuery = Utils.castView(view, R.id.button_data_query, "field 'buttonDataQuery'", RadioButton.class);
    buttonDataQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnCommunityActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonKeyManagement = null;
    target.buttonPswManagement = null;
    target.buttonDataQuery = null;
    target.radioGroup = null;
    target.mRecyclerview = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // handlers.
    buttonKeyManagementView.setOnClickListener(null);
    buttonKeyManagementView = null;
    buttonPswManagementView.setOnClickListener(null);
    buttonPswManagementView = null;
    buttonDataQueryView.setOnClickListener(null);
    buttonDataQueryView = null;
  }
}
