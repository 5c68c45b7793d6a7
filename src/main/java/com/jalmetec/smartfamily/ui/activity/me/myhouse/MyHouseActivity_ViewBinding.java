/*
 * Binds MyHouseActivity's list field to the ListView with id lv_myhouse_list, looked up from the
 * window's decor view unless a root is given, and clears that field again on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class MyHouseActivity_ViewBinding implements Unbinder {
  private MyHouseActivity target;

  @UiThread
  public MyHouseActivity_ViewBinding(MyHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseActivity_ViewBinding(MyHouseActivity target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_myhouse_list, "field 'lv_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
  }
}
