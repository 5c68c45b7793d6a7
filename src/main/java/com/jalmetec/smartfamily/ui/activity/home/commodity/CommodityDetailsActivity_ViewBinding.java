/*
 * Connects CommodityDetailsActivity's view fields to the views in its layout and routes clicks on
 * five views to the activity's onClick(View). The constructor looks up each view by id under the
 * given root, casts it to the field's type, and keeps its own references to the clickable views so
 * unbind can detach their listeners later. unbind clears every field and listener it set and may
 * run only once per instance.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.NestedScrollWebView;
import com.youth.banner.Banner;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private CommodityDetailsActivity target;

  /**
   * Clickable views are kept here as well as in the activity's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View btShoppingCartView;
  private View cbRegisterAgreeView;
  private View registerLayoutView;
  private View icGouwucheView;
  private View jiesuanView;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.image_commodity, "field 'banner'", Banner.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_Specifications, "field 'tvSpecifications'", TextView.class);
    target.tvSalesvolume = Utils.findRequiredViewAsType(source, R.id.tv_Salesvolume, "field 'tvSalesvolume'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_Stock, "field 'tvStock'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_Supplier, "field 'tvSupplier'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A view bound both as a field and for clicks is looked up once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.bt_ShoppingCart, "field 'btShoppingCart' and method 'onClick'");
    target.btShoppingCart = Utils.castView(view, R.id.bt_ShoppingCart, "field 'btShoppingCart'", Button.class);
    btShoppingCartView = view;
    // The debouncing listener forwards one click and ignores further clicks until a reset it posts
    // to the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the tapped view, so the activity tells
        // them apart by view id.
        target.onClick(p0);
      }
    });
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", NestedScrollWebView.class);
    target.tv_Mortgage = Utils.findRequiredViewAsType(source, R.id.tv_Mortgage, "field 'tv_Mortgage'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_register_agree, "field 'cb_register_agree' and method 'onClick'");
    target.cb_register_agree = Utils.castView(view, R.id.cb_register_agree, "field 'cb_register_agree'", CheckBox.class);
    cbRegisterAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_layout, "field 'register_layout' and method 'onClick'");
    target.register_layout = Utils.castView(view, R.id.register_layout, "field 'register_layout'", TextView.class);
    registerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.outOfRange = Utils.findRequiredViewAsType(source, R.id.out_of_range, "field 'outOfRange'", LinearLayout.class);
    // ic_gouwuche2 and jiesuan have no activity field. They are bound only for clicks, and the
    // fields in this class are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.ic_gouwuche2, "method 'onClick'");
    icGouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiesuan, "method 'onClick'");
    jiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any repeated call hits the check above.
    this.target = null;

    target.banner = null;
    target.tvCommodity = null;
    target.tvSpecifications = null;
    target.tvSalesvolume = null;
    target.tvStock = null;
    target.tvSupplier = null;
    target.tvMoney = null;
    target.btShoppingCart = null;
    target.myWebView = null;
    target.tv_Mortgage = null;
    target.tv_integral = null;
    target.cb_register_agree = null;
    target.register_layout = null;
    target.outOfRange = null;

    // Removing the listeners stops these views from holding anonymous listeners that still
    // reference the activity.
    btShoppingCartView.setOnClickListener(null);
    btShoppingCartView = null;
    cbRegisterAgreeView.setOnClickListener(null);
    cbRegisterAgreeView = null;
    registerLayoutView.setOnClickListener(null);
    registerLayoutView = null;
    icGouwucheView.setOnClickListener(null);
    icGouwucheView = null;
    jiesuanView.setOnClickListener(null);
    jiesuanView = null;
  }
}
