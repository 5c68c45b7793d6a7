/*
 * Binds HomeOneFragment's view fields and click handling to a layout, in ButterKnife's binding
 * style. The constructor stores nine looked-up views in the fragment's fields. It then finds eight
 * more views, keeps each in a field of this binding, and gives it a debounced listener that
 * forwards the click to the fragment's single onClick(View). unbind nulls the nine fragment
 * fields, removes all eight listeners and drops the kept views. The binding must be created after
 * source is inflated and unbound at most once.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;
import com.youth.banner.Banner;

public class HomeOneFragment_ViewBinding implements Unbinder {
  private HomeOneFragment target;

  /**
   * Each such field keeps one clickable view so that unbind can remove its listener later.
   */
  private View view2131297419;

  private View view2131297420;

  private View view2131297421;

  private View view2131297400;

  private View view2131297422;

  private View view2131297423;

  private View view2131297424;

  private View view2131297425;

  @UiThread
  public HomeOneFragment_ViewBinding(final HomeOneFragment target, View source) {
    this.target = target;

    // One local is reused for all eight clickable views; the copy kept in a field is what
    // survives.
    View view;
    target.weather_icon = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'weather_icon'", ImageView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvCurrentPlace = Utils.findRequiredViewAsType(source, R.id.tv_current_place, "field 'tvCurrentPlace'", TextView.class);
    target.weather_temperature = Utils.findRequiredViewAsType(source, R.id.tv_current_temper, "field 'weather_temperature'", TextView.class);
    target.rvMeRement = Utils.findRequiredViewAsType(source, R.id.rv_me_rement, "field 'rvMeRement'", RecyclerView.class);
    target.lv_news = Utils.findRequiredViewAsType(source, R.id.lv_homeone_news, "field 'lv_news'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_homeone_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.homeone_banner, "field 'banner'", Banner.class);
    target.myimgview = Utils.findRequiredViewAsType(source, R.id.myimg, "field 'myimgview'", ImageView.class);
    // findRequiredView fails with an exception if the id is absent, so all eight clickable views
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_homeone_gonggao, "method 'onClick'");
    view2131297419 = view;
    // The debounced listener drops a click that arrives while a previous click is still pending;
    // the same onClick receives all eight views, so it tells them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeone_huodong, "method 'onClick'");
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeone_service, "method 'onClick'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Handled exactly like the other clickable views, through the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeone_tgsc, "method 'onClick'");
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeone_ydj, "method 'onClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeone_yjk, "method 'onClick'");
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeone_znjj, "method 'onClick'");
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneFragment target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the layout's views.
    target.weather_icon = null;
    target.tvCurrentTime = null;
    target.tvCurrentPlace = null;
    target.weather_temperature = null;
    target.rvMeRement = null;
    target.lv_news = null;
    target.mRefreshLayout = null;
    target.banner = null;
    target.myimgview = null;

    // Each listener holds a reference to the fragment, so removing it releases the fragment from
    // views that may outlive it.
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
  }
}
