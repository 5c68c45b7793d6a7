/*
 * Looks up the car list view by id and stores it in MyCarActivity's lv_list. unbind clears that
 * field and rejects a second call with IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // The window's decor view is the search root, and it holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_mycar_list, "field 'lv_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field marks this binding as used up.
    this.target = null;

    target.lv_list = null;
  }
}
