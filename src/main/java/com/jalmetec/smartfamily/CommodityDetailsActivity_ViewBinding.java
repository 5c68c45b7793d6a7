/*
 * Fills a CommodityDetailsActivity's view fields from its layout, routes clicks on five views to
 * the activity's single onClick, and undoes both in unbind. The constructor looks up each required
 * id under a source view, casts it to the field's type and stores it in the target. For each
 * clickable view it attaches a debouncing listener that forwards the clicked view to
 * target.onClick. It also keeps those five views in its own fields so unbind can detach their
 * listeners. unbind may run only once, because it nulls target first and a second call then finds
 * null and throws.
 */
package com.jalmetec.smartfamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.ui.view.NestedScrollWebView;
import com.youth.banner.Banner;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, and that null is how a repeated unbind
   * is detected.
   */
  private CommodityDetailsActivity target;

  /**
   * Each View field below holds one view that got a click listener, so unbind can remove it; the
   * ic_gouwuche2 and jiesuan views live only here, not in the activity.
   */
  private View view7f09004f;

  private View view7f090193;

  private View view7f0900b6;

  private View view7f090321;

  private View view7f090215;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // Searching from the window's decor view covers the whole content hierarchy, so this
    // constructor needs setContentView to have run already; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id and casts it in one step; the quoted text only names the
    // field in the exception raised when the id is absent or has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.image_commodity, "field 'banner'", Banner.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_Specifications, "field 'tvSpecifications'", TextView.class);
    target.tvSalesvolume = Utils.findRequiredViewAsType(source, R.id.tv_Salesvolume, "field 'tvSalesvolume'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_Stock, "field 'tvStock'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_Supplier, "field 'tvSupplier'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_Delivery, "field 'tvDelivery'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Lookup and cast are split here because the same view is needed both as the activity's field
    // and as the listener's owner stored in view7f09004f.
    view = Utils.findRequiredView(source, R.id.bt_ShoppingCart, "field 'btShoppingCart' and method 'onClick'");
    target.btShoppingCart = Utils.castView(view, R.id.bt_ShoppingCart, "field 'btShoppingCart'", Button.class);
    view7f09004f = view;
    // All five listeners forward to the same target.onClick with the clicked view, so onClick must
    // branch on the view's id; the debouncing base ignores rapid repeat clicks, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", NestedScrollWebView.class);
    target.tv_Mortgage = Utils.findRequiredViewAsType(source, R.id.tv_Mortgage, "field 'tv_Mortgage'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    // The CheckBox toggles its own checked state; onClick is only told that it was clicked.
    view = Utils.findRequiredView(source, R.id.cb_register_agree, "field 'cb_register_agree' and method 'onClick'");
    target.cb_register_agree = Utils.castView(view, R.id.cb_register_agree, "field 'cb_register_agree'", CheckBox.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_layout, "field 'register_layout' and method 'onClick'");
    // register_layout is cast to TextView, so the layout must declare a TextView (or subclass)
    // under that id or binding fails.
    target.register_layout = Utils.castView(view, R.id.register_layout, "field 'register_layout'", TextView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.outOfRange = Utils.findRequiredViewAsType(source, R.id.out_of_range, "field 'outOfRange'", LinearLayout.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.ivReturnCoupon = Utils.findRequiredViewAsType(source, R.id.iv_return_coupon, "field 'ivReturnCoupon'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.flDetail1 = Utils.findRequiredViewAsType(source, R.id.fl_detail1, "field 'flDetail1'", FrameLayout.class);
    target.flDetail2 = Utils.findRequiredViewAsType(source, R.id.fl_detail2, "field 'flDetail2'", FrameLayout.class);
    target.tvValidData = Utils.findRequiredViewAsType(source, R.id.tv_valid_data, "field 'tvValidData'", TextView.class);
    // This view and the jiesuan view below get only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.ic_gouwuche2, "method 'onClick'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiesuan, "method 'onClick'");
    view7f090215 = view;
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
    // target is copied to a local and the field nulled before any clearing, so a second call fails
    // fast instead of clearing twice.
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy; activity
    // code reading these fields after unbind gets null.
    target.banner = null;
    target.tvCommodity = null;
    target.tvSpecifications = null;
    target.tvSalesvolume = null;
    target.tvStock = null;
    target.tvSupplier = null;
    target.tvDelivery = null;
    target.tvMoney = null;
    target.btShoppingCart = null;
    target.myWebView = null;
    target.tv_Mortgage = null;
    target.tv_integral = null;
    target.cb_register_agree = null;
    target.register_layout = null;
    target.outOfRange = null;
    target.tvActivity = null;
    target.ivReturnCoupon = null;
    target.refreshLayout = null;
    target.flDetail1 = null;
    target.flDetail2 = null;
    target.tvValidData = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
