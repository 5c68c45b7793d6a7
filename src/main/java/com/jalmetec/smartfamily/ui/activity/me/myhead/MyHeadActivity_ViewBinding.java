/*
 * Binds MyHeadActivity's iv_head field to the view with id iv_myhead_head, and clears that field
 * on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhead;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class MyHeadActivity_ViewBinding implements Unbinder {
  private MyHeadActivity target;

  @UiThread
  public MyHeadActivity_ViewBinding(MyHeadActivity target) {
    // With no root given, the search for iv_head starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHeadActivity_ViewBinding(MyHeadActivity target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_myhead_head, "field 'iv_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHeadActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
  }
}
