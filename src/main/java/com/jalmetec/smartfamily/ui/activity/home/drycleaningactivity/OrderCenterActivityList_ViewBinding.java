/*
 * Connects an OrderCenterActivityList screen to its layout. The constructor finds each view by id,
 * stores it on the activity and sends taps on the btNot and btComplete buttons to the activity's
 * onClick(View). unbind() clears those fields and listeners and may be called only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class OrderCenterActivityList_ViewBinding implements Unbinder {
  private OrderCenterActivityList target;

  private View btNotView;
  private View btCompleteView;

  @UiThread
  public OrderCenterActivityList_ViewBinding(OrderCenterActivityList target) {
    // Searches the whole window through its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCenterActivityList_ViewBinding(final OrderCenterActivityList target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class at the cast, throws IllegalStateException naming
    // the field.
    view = Utils.findRequiredView(source, R.id.bt_not, "field 'btNot' and method 'onClick'");
    target.btNot = Utils.castView(view, R.id.bt_not, "field 'btNot'", Button.class);
    btNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share this handler, so onClick tells them apart by v.getId(). The
        // debouncing wrapper drops repeat taps that arrive before one is processed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'myRecyclerview'", RecyclerView.class);
    target.myimg = Utils.findRequiredViewAsType(source, R.id.myimg, "field 'myimg'", ImageView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_visiting_loading, "field 'iv_loading'", ImageView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_visiting_loading, "field 'll_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterActivityList target = this.target;
    // target doubles as the bound flag: null means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNot = null;
    target.btComplete = null;
    target.myRecyclerview = null;
    target.myimg = null;
    target.iv_loading = null;
    target.ll_loading = null;

    // Listeners are removed because each anonymous listener keeps a reference to the activity.
    btNotView.setOnClickListener(null);
    btNotView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
