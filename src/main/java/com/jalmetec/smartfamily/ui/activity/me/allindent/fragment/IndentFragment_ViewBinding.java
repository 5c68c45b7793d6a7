/*
 * Connects the fragment's RecyclerView and refresh layout fields to views found by id under the
 * given root view, and unbind sets both fields back to null.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class IndentFragment_ViewBinding implements Unbinder {
  private IndentFragment target;

  @UiThread
  public IndentFragment_ViewBinding(IndentFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here instead of leaving a
    // null field.
    target.mrecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_indent_list, "field 'mrecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_indent_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndentFragment target = this.target;
    // Unbinding twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerView = null;
    target.mRefreshLayout = null;
  }
}
