/*
 * Wires OpenRecordActivity to its layout. It finds the five filter radio buttons, the RecyclerView
 * and the refresh layout by ID and stores them in the activity's fields. All five buttons get a
 * debounced click listener that passes the clicked view to onViewClicked(), which switches on its
 * ID. The button views are also kept here so that unbind() can detach their listeners and clear
 * every field it set, once only.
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

public class OpenRecordActivity_ViewBinding implements Unbinder {
  private OpenRecordActivity target;

  private View buttonAllView;

  private View buttonAppView;

  private View buttonPswView;

  private View buttonAccessControlView;

  private View buttonFaceView;

  @UiThread
  public OpenRecordActivity_ViewBinding(OpenRecordActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // OpenRecordActivity calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenRecordActivity_ViewBinding(final OpenRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the ID is missing
    // from the layout, so binding fails before any request is sent.
    view = Utils.findRequiredView(source, R.id.button_all, "field 'buttonAll' and method 'onViewClicked'");
    target.buttonAll = Utils.castView(view, R.id.button_all, "field 'buttonAll'", RadioButton.class);
    buttonAllView = view;
    // The listener passes the clicked view (p0) through, because all five buttons share one
    // handler that tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_app, "field 'buttonApp' and method 'onViewClicked'");
    target.buttonApp = Utils.castView(view, R.id.button_app, "field 'buttonApp'", RadioButton.class);
    buttonAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_psw, "field 'buttonPsw' and method 'onViewClicked'");
    target.buttonPsw = Utils.castView(view, R.id.button_psw, "field 'buttonPsw'", RadioButton.class);
    buttonPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_access_control, "field 'buttonAccessControl' and method 'onViewClicked'");
    target.buttonAccessControl = Utils.castView(view, R.id.button_access_control, "field 'buttonAccessControl'", RadioButton.class);
    buttonAccessControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so only their fields are set and no view reference is
    // kept for unbind().
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.rlFeemgrRefresh = Utils.findRequiredViewAsType(source, R.id.rl_feemgr_refresh, "field 'rlFeemgrRefresh'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.button_face, "field 'buttonFace' and method 'onViewClicked'");
    target.buttonFace = Utils.castView(view, R.id.button_face, "field 'buttonFace'", RadioButton.class);
    buttonFaceView = view;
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
    OpenRecordActivity target = this.target;
    // Calling unbind() a second time fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonAll = null;
    target.buttonApp = null;
    target.buttonPsw = null;
    target.buttonAccessControl = null;
    target.mRecyclerview = null;
    target.rlFeemgrRefresh = null;
    target.buttonFace = null;

    // Each stored button view has its listener removed, so no anonymous class still references the
    // activity after unbinding.
    buttonAllView.setOnClickListener(null);
    buttonAllView = null;
    buttonAppView.setOnClickListener(null);
    buttonAppView = null;
    buttonPswView.setOnClickListener(null);
    buttonPswView = null;
    buttonAccessControlView.setOnClickListener(null);
    buttonAccessControlView = null;
    buttonFaceView.setOnClickListener(null);
    buttonFaceView = null;
  }
}
