/*
 * Wires HomeFragment's view fields to the views of a layout, in ButterKnife's binding style. The
 * constructor looks up thirteen views in source by id, casts each to its declared type, and stores
 * it straight into the fragment's field. unbind sets those same thirteen fields back to null. The
 * binding must be created after source is inflated and unbound at most once.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is what marks the binding as already released.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // from source or the view has another type, so every one of these views must exist in the
    // layout.
    target.weather_icon = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'weather_icon'", ImageView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvCurrentPlace = Utils.findRequiredViewAsType(source, R.id.tv_current_place, "field 'tvCurrentPlace'", TextView.class);
    target.weather_temperature = Utils.findRequiredViewAsType(source, R.id.tv_current_temper, "field 'weather_temperature'", TextView.class);
    target.SalesPromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sales_promotion, "field 'SalesPromotionRecyclerView'", RecyclerView.class);
    target.rvMeRement = Utils.findRequiredViewAsType(source, R.id.rv_me_rement, "field 'rvMeRement'", RecyclerView.class);
    target.rvShopRemment = Utils.findRequiredViewAsType(source, R.id.rv_shop_remment, "field 'rvShopRemment'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.myimgview = Utils.findRequiredViewAsType(source, R.id.myimg, "field 'myimgview'", ImageView.class);
    target.gv_Model = Utils.findRequiredViewAsType(source, R.id.gv_home_model, "field 'gv_Model'", HomeGridView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvMoreCommodityMessage = Utils.findRequiredViewAsType(source, R.id.tv_more_commodity_message, "field 'tvMoreCommodityMessage'", TextView.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call therefore throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if nulling them went wrong the binding counts
    // as released.
    this.target = null;

    // Nulling drops the fragment's references to the views, so the view tree can be collected
    // while the fragment lives on.
    target.weather_icon = null;
    target.tvCurrentTime = null;
    target.tvCurrentPlace = null;
    target.weather_temperature = null;
    target.SalesPromotionRecyclerView = null;
    target.rvMeRement = null;
    target.rvShopRemment = null;
    target.banner = null;
    target.myimgview = null;
    target.gv_Model = null;
    target.tv1 = null;
    target.tvMoreCommodityMessage = null;
    target.flipper = null;
  }
}
