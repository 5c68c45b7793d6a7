/*
 * Connects ExpressActivity to its layout. The constructor stores the tab bar, back button,
 * community label, title bar and pager in the activity's fields, and sends taps on the back button
 * and the community label to onViewClicked(View). unbind() clears all of this and may run only
 * once.
 */
package com.jalmetec.smartfamily.ui.activity.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  private View ibBackView;
  private View tvCommunityNameView;

  @UiThread
  public ExpressActivity_ViewBinding(ExpressActivity target) {
    // Uses the decor view as root, so the content view must be set before binding, as onCreate
    // does by calling setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressActivity_ViewBinding(final ExpressActivity target, View source) {
    this.target = target;

    View view;
    target.tabExpressTitle = Utils.findRequiredViewAsType(source, R.id.tab_express_title, "field 'tabExpressTitle'", TabLayout.class);
    // A missing id, or a view of the wrong type at the cast, throws IllegalStateException naming
    // the field and method.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views pass themselves in, and onViewClicked switches on their ids. Repeat taps that
        // arrive before the first is handled are dropped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_name, "field 'tvCommunityName' and method 'onViewClicked'");
    target.tvCommunityName = Utils.castView(view, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    tvCommunityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.vpExpress = Utils.findRequiredViewAsType(source, R.id.vp_express, "field 'vpExpress'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressActivity target = this.target;
    // target is null once unbind() has run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabExpressTitle = null;
    target.ibBack = null;
    target.tvCommunityName = null;
    target.titlebar = null;
    target.vpExpress = null;

    // Listeners are detached because each anonymous one holds the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvCommunityNameView.setOnClickListener(null);
    tvCommunityNameView = null;
  }
}
