/*
 * Fills the activity's tab strip and pager fields with views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class AllIndentActivity_ViewBinding implements Unbinder {
  private AllIndentActivity target;

  @UiThread
  public AllIndentActivity_ViewBinding(AllIndentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllIndentActivity_ViewBinding(AllIndentActivity target, View source) {
    this.target = target;

    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_allindent_title, "field 'tab_title'", TabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_allindent_pager, "field 'vp_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllIndentActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_title = null;
    target.vp_pager = null;
  }
}
