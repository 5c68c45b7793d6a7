/*
 * Wires MainActivity's views into its fields by id when constructed, and undoes that in unbind.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * finds each view under source, casts it to the field's type and stores it on target. For each
 * clickable view it also installs a debouncing listener and keeps the view in one of the view
 * fields. unbind runs once: it nulls target's fields, then removes every kept listener and drops
 * the kept views.
 */
package com.jalmetec.smartfamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the seventeen fields of MainActivity and sends the clicks of eleven views to its single
 * onClick, which tells them apart by view id.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings are
   * already gone.
   */
  private MainActivity target;
  /**
   * Each of these fields keeps one view that got a click listener, so that unbind can remove it;
   * views bound without a listener are not kept here. Adding a clickable view needs a new field
   * here, a listener below and two lines in unbind.
   */
  private View view2131362263;
  private View view2131362135;
  private View view2131362136;
  private View view2131362267;
  private View view2131362268;
  private View view2131362269;
  private View view2131362270;
  private View view2131362271;
  private View view2131362272;
  private View view2131362275;
  private View view2131362274;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the layout only after setContentView, so this constructor must run
    // after that call or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found under source, and the
    // description text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.backBtn_phone, "field 'backBtnPhone' and method 'onClick'");
    // castView throws if the view found is not an ImageButton, so a type change in the layout
    // shows up here at bind time.
    target.backBtnPhone = Utils.castView(view, R.id.backBtn_phone, "field 'backBtnPhone'", ImageButton.class);
    view2131362263 = view;
    // The debouncing listener drops further clicks on bound views until the main thread re-enables
    // them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind must remove every one of
        // these listeners.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleText_home, "field 'titleTextHome' and method 'onClick'");
    target.titleTextHome = Utils.castView(view, R.id.titleText_home, "field 'titleTextHome'", TextView.class);
    view2131362135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rgHome gets no listener of its own; clicks on the radio buttons arrive through the rb
    // listeners bound below.
    target.rgHome = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rgHome'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_right_icom_home, "field 'ivRightIcomHome' and method 'onClick'");
    target.ivRightIcomHome = Utils.castView(view, R.id.iv_right_icom_home, "field 'ivRightIcomHome'", ImageView.class);
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener, so it needs no view field and no listener cleanup in unbind.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    // The five RadioButton bindings from here on use click listeners rather than checked-change
    // listeners, so a tap on a button that is already checked still reaches onClick.
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onClick'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    view2131362267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_live, "field 'rbLive' and method 'onClick'");
    target.rbLive = Utils.castView(view, R.id.rb_live, "field 'rbLive'", RadioButton.class);
    view2131362268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_steward, "field 'rbSteward' and method 'onClick'");
    target.rbSteward = Utils.castView(view, R.id.rb_steward, "field 'rbSteward'", RadioButton.class);
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_neighbor_hood, "field 'rbNeighborHood' and method 'onClick'");
    target.rbNeighborHood = Utils.castView(view, R.id.rb_neighbor_hood, "field 'rbNeighborHood'", RadioButton.class);
    view2131362270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_me, "field 'rbMe' and method 'onClick'");
    target.rbMe = Utils.castView(view, R.id.rb_me, "field 'rbMe'", RadioButton.class);
    view2131362271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainActivity = Utils.findRequiredViewAsType(source, R.id.main_activity, "field 'mainActivity'", RelativeLayout.class);
    target.tv_Opendoor = Utils.findRequiredViewAsType(source, R.id.tv_main_opendoor, "field 'tv_Opendoor'", TextView.class);
    // rl_Guide is a layout, not a button, yet it is clickable, so it is kept in a view field like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.rl_main_guide, "field 'rl_Guide' and method 'onClick'");
    target.rl_Guide = Utils.castView(view, R.id.rl_main_guide, "field 'rl_Guide'", RelativeLayout.class);
    view2131362272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_Guideicon = Utils.findRequiredViewAsType(source, R.id.iv_main_guideicon, "field 'iv_Guideicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_main_iknow, "field 'ibtn_Iknow' and method 'onClick'");
    target.ibtn_Iknow = Utils.castView(view, R.id.ibtn_main_iknow, "field 'ibtn_Iknow'", ImageButton.class);
    view2131362275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_main_guideme, "field 'ibtn_Guideme' and method 'onClick'");
    target.ibtn_Guideme = Utils.castView(view, R.id.ibtn_main_guideme, "field 'ibtn_Guideme'", ImageButton.class);
    view2131362274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If any lookup above throws, the fields already assigned stay set and the rest, including
    // this one, remain unbound.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared in the next step while the fields below
    // still have to be nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtnPhone = null;
    target.titleTextHome = null;
    target.rgHome = null;
    target.ivRightIcomHome = null;
    target.layoutContent = null;
    target.rbHome = null;
    target.rbLive = null;
    target.rbSteward = null;
    target.rbNeighborHood = null;
    target.rbMe = null;
    target.mainActivity = null;
    target.tv_Opendoor = null;
    target.rl_Guide = null;
    target.iv_Guideicon = null;
    target.ibtn_Iknow = null;
    target.ibtn_Guideme = null;
    target.titlebar = null;

    // Removing the listener breaks the view's link to the anonymous class that holds target; each
    // kept view is cleared first and then dropped.
    view2131362263.setOnClickListener(null);
    view2131362263 = null;
    view2131362135.setOnClickListener(null);
    view2131362135 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362267.setOnClickListener(null);
    view2131362267 = null;
    view2131362268.setOnClickListener(null);
    view2131362268 = null;
    view2131362269.setOnClickListener(null);
    view2131362269 = null;
    view2131362270.setOnClickListener(null);
    view2131362270 = null;
    view2131362271.setOnClickListener(null);
    view2131362271 = null;
    view2131362272.setOnClickListener(null);
    view2131362272 = null;
    view2131362275.setOnClickListener(null);
    view2131362275 = null;
    view2131362274.setOnClickListener(null);
    view2131362274 = null;
  }
}
