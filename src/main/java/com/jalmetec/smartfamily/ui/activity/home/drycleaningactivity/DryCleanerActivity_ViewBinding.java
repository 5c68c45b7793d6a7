/*
 * Connects DryCleanerActivity's fields to views found by id under a root view. The constructor
 * looks up each required view, fails if one is missing or of the wrong type, stores it in the
 * activity's field, and routes bt_Onekey clicks to onClick through a debouncing listener. unbind
 * reverses this by nulling those fields and removing the click listener.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class DryCleanerActivity_ViewBinding implements Unbinder {
  private DryCleanerActivity target;

  private View btOnekeyView;

  @UiThread
  public DryCleanerActivity_ViewBinding(DryCleanerActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DryCleanerActivity_ViewBinding(final DryCleanerActivity target, View source) {
    this.target = target;

    View view;
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.my_type, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.tabFindFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The same view serves as the btOnekey field and as the click source, and is kept in
    // btOnekeyView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_Onekey, "field 'btOnekey' and method 'onClick'");
    target.btOnekey = Utils.castView(view, R.id.bt_Onekey, "field 'btOnekey'", Button.class);
    btOnekeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityDryCleaner = Utils.findRequiredViewAsType(source, R.id.activity_dry_cleaner, "field 'activityDryCleaner'", LinearLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_visiting_loading, "field 'iv_loading'", ImageView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_visiting_loading, "field 'll_loading'", LinearLayout.class);
    target.my_layout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'my_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DryCleanerActivity target = this.target;
    // A second unbind fails here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalScrollView = null;
    target.tabFindFragmentTitle = null;
    target.pager = null;
    target.btOnekey = null;
    target.activityDryCleaner = null;
    target.iv_loading = null;
    target.ll_loading = null;
    target.my_layout = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    btOnekeyView.setOnClickListener(null);
    btOnekeyView = null;
  }
}
