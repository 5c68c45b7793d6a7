/*
 * Connects the activity's annotated fields to the views in its layout and routes clicks on four of
 * them to target.onClick. The one-argument constructor binds against the window's decor view, so
 * setContentView must run first, as onCreate does before calling ButterKnife.bind. Each required
 * lookup throws if its id is absent from the layout. unbind clears the fields and listeners and
 * may run only once.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class BespeakActivity_ViewBinding implements Unbinder {
  private BespeakActivity target;

  /**
   * These keep the four clickable views so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View tvPickupView;
  private View tvTimeView;
  private View btImmediatelyView;
  private View myRelayoutView;

  @UiThread
  public BespeakActivity_ViewBinding(BespeakActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BespeakActivity_ViewBinding(final BespeakActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handling are looked up and cast in one step.
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.my_type, "field 'mHorizontalScrollView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clickable views are looked up once, cast into the field and kept for unbind, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_pickup, "field 'tvPickup' and method 'onClick'");
    target.tvPickup = Utils.castView(view, R.id.tv_pickup, "field 'tvPickup'", TextView.class);
    tvPickupView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread's next frame, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myEdittext = Utils.findRequiredViewAsType(source, R.id.my_edittext, "field 'myEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_immediately, "field 'btImmediately' and method 'onClick'");
    target.btImmediately = Utils.castView(view, R.id.bt_immediately, "field 'btImmediately'", Button.class);
    btImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_relayout, "field 'myrelayout' and method 'onClick'");
    target.myrelayout = Utils.castView(view, R.id.my_relayout, "field 'myrelayout'", RelativeLayout.class);
    myRelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.myphone, "field 'textView'", TextView.class);
    target.tvPickuptime = Utils.findRequiredViewAsType(source, R.id.tvPickuptime, "field 'tvPickuptime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BespeakActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalScrollView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvPickup = null;
    target.tvTime = null;
    target.myEdittext = null;
    target.btImmediately = null;
    target.myrelayout = null;
    target.textView = null;
    target.tvPickuptime = null;

    // Removing the listeners stops clicks from reaching the activity once its fields are null.
    tvPickupView.setOnClickListener(null);
    tvPickupView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btImmediatelyView.setOnClickListener(null);
    btImmediatelyView = null;
    myRelayoutView.setOnClickListener(null);
    myRelayoutView = null;
  }
}
