/*
 * Binds a CarDetailActivity's four text views and its license image view to views looked up by id,
 * and sends clicks on the image to the activity's onClick. The constructor fills the activity's
 * fields and keeps the clicked view. unbind must run once afterwards to null those fields and
 * detach the listener; a second call throws IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  /**
   * The license image view is kept here so that unbind can remove the click listener set on it.
   */
  private View view2131296712;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // With no source given, the lookup runs over the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_carId = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_carId, "field 'tv_carId'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_cardetail_address, "field 'tv_address'", TextView.class);
    // The view is fetched once without a type and then cast, so one instance serves both the
    // iv_license field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_cardetail_license, "field 'iv_license' and method 'onClick'");
    target.iv_license = Utils.castView(view, R.id.iv_cardetail_license, "field 'iv_license'", ImageView.class);
    view2131296712 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_carId = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_license = null;

    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
