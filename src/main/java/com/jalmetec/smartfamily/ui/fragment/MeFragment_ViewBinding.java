/*
 * Binds the views of a MeFragment layout to the fragment's fields and routes their clicks to its
 * single onClick method. The constructor looks up each view by id inside the source view. It
 * stores the results in the fragment and keeps a private reference to every clickable view. unbind
 * later uses those references to detach the listeners and null everything out. Views must be bound
 * once, before use, and unbound at most once; a second unbind throws.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the link between one MeFragment and one inflated view tree, from construction until unbind
 * clears it.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private MeFragment target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener, including the
   * three views that have no matching field in the fragment.
   */
  private View ivMeHeadView;
  private View tvMePayView;
  private View tvMeAppraiseView;
  private View tvMeAllindentView;
  private View tvMeMycarView;
  private View tvMeMyactivitiesView;
  private View tvMeMyrepairsView;
  private View tvMeMyhouseView;
  private View tvMeIdentitycheckView;
  private View tvMeShippingaddressView;
  private View tvMeMysettingView;
  private View tvMeSystemsettingView;
  private View imgSignView;
  private View imgIntegralView;
  private View imgAccountView;
  private View ivMeRightView;
  private View tvMeTianliangView;
  private View tvMeRequestionView;

  /**
   * Runs the lookups in layout order, and the first missing or mistyped view aborts the whole
   * binding with an exception, leaving earlier fields set.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same view can be cast into the fragment, remembered
    // here and given a listener.
    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_me_head, "field 'iv_head' and method 'onClick'");
    // castView checks that the found view is a CircleImageView and throws with the given
    // description if it is not, so a layout change of widget type fails here rather than later.
    target.iv_head = Utils.castView(view, R.id.iv_me_head, "field 'iv_head'", CircleImageView.class);
    // Kept as a plain View, since unbind only needs setOnClickListener to detach the handler.
    ivMeHeadView = view;
    // The debouncing wrapper filters rapid repeated clicks before calling doClick, and the
    // anonymous class captures target, so the view holds a reference to the fragment until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Nickname and address are display-only, so they are found and type-checked in one call and
    // get no listener or private reference.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_me_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_me_address, "field 'tv_address'", TextView.class);
    // Every clickable view below repeats the head image's pattern and forwards to the same
    // target.onClick, which must tell the source apart by the clicked view, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_me_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_me_pay, "field 'tv_pay'", TextView.class);
    tvMePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_appraise, "field 'tv_appraise' and method 'onClick'");
    target.tv_appraise = Utils.castView(view, R.id.tv_me_appraise, "field 'tv_appraise'", TextView.class);
    tvMeAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_allindent, "field 'tv_allindent' and method 'onClick'");
    target.tv_allindent = Utils.castView(view, R.id.tv_me_allindent, "field 'tv_allindent'", TextView.class);
    tvMeAllindentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_mycar, "field 'tv_mycar' and method 'onClick'");
    target.tv_mycar = Utils.castView(view, R.id.tv_me_mycar, "field 'tv_mycar'", TextView.class);
    tvMeMycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_myactivities, "field 'tv_myactivities' and method 'onClick'");
    target.tv_myactivities = Utils.castView(view, R.id.tv_me_myactivities, "field 'tv_myactivities'", TextView.class);
    tvMeMyactivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_myrepairs, "field 'tv_myrepairs' and method 'onClick'");
    target.tv_myrepairs = Utils.castView(view, R.id.tv_me_myrepairs, "field 'tv_myrepairs'", TextView.class);
    tvMeMyrepairsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_myhouse, "field 'tv_myhouse' and method 'onClick'");
    target.tv_myhouse = Utils.castView(view, R.id.tv_me_myhouse, "field 'tv_myhouse'", TextView.class);
    tvMeMyhouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_identitycheck, "field 'tv_identitycheck' and method 'onClick'");
    target.tv_identitycheck = Utils.castView(view, R.id.tv_me_identitycheck, "field 'tv_identitycheck'", TextView.class);
    tvMeIdentitycheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_shippingaddress, "field 'tv_shippingaddress' and method 'onClick'");
    target.tv_shippingaddress = Utils.castView(view, R.id.tv_me_shippingaddress, "field 'tv_shippingaddress'", TextView.class);
    tvMeShippingaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_mysetting, "field 'tv_mysetting' and method 'onClick'");
    target.tv_mysetting = Utils.castView(view, R.id.tv_me_mysetting, "field 'tv_mysetting'", TextView.class);
    tvMeMysettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_systemsetting, "field 'tv_systemsetting' and method 'onClick'");
    target.tv_systemsetting = Utils.castView(view, R.id.tv_me_systemsetting, "field 'tv_systemsetting'", TextView.class);
    tvMeSystemsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views are bound as ImageButton, not TextView, so the layout must declare them
    // with that type or castView throws.
    view = Utils.findRequiredView(source, R.id.img_sign, "field 'img_sign' and method 'onClick'");
    target.img_sign = Utils.castView(view, R.id.img_sign, "field 'img_sign'", ImageButton.class);
    imgSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_integral, "field 'img_integral' and method 'onClick'");
    target.img_integral = Utils.castView(view, R.id.img_integral, "field 'img_integral'", ImageButton.class);
    imgIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_account, "field 'img_account' and method 'onClick'");
    target.img_account = Utils.castView(view, R.id.img_account, "field 'img_account'", ImageButton.class);
    imgAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a click handler is bound for this view and the next two; the fragment gets no field for
    // them, so they are reachable only through the clicked view passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_me_right, "method 'onClick'");
    ivMeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id and the private field name differ here; the lookup uses R.id.tv_me_tianneng and the
    // field stores whatever view carries that id.
    view = Utils.findRequiredView(source, R.id.tv_me_tianneng, "method 'onClick'");
    tvMeTianliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last lookup; once it succeeds, all 17 fragment fields and 18 listeners are in place.
    view = Utils.findRequiredView(source, R.id.tv_me_requestion, "method 'onClick'");
    tvMeRequestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Annotated CallSuper, so any subclass overriding unbind must call this version to release the
   * bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fragment's fields are reset.
    MeFragment target = this.target;
    // A second call finds target null and throws instead of touching views whose references were
    // already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, another unbind call is still rejected.
    this.target = null;

    // Resets all 17 fields the constructor assigned, so the fragment no longer points at views
    // from the destroyed layout.
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_address = null;
    target.tv_pay = null;
    target.tv_appraise = null;
    target.tv_allindent = null;
    target.tv_mycar = null;
    target.tv_myactivities = null;
    target.tv_myrepairs = null;
    target.tv_myhouse = null;
    target.tv_identitycheck = null;
    target.tv_shippingaddress = null;
    target.tv_mysetting = null;
    target.tv_systemsetting = null;
    target.img_sign = null;
    target.img_integral = null;
    target.img_account = null;

    // Removing each listener drops the anonymous class and with it the captured fragment
    // reference, then the private view reference is released as well.
    ivMeHeadView.setOnClickListener(null);
    ivMeHeadView = null;
    tvMePayView.setOnClickListener(null);
    tvMePayView = null;
    tvMeAppraiseView.setOnClickListener(null);
    tvMeAppraiseView = null;
    tvMeAllindentView.setOnClickListener(null);
    tvMeAllindentView = null;
    tvMeMycarView.setOnClickListener(null);
    tvMeMycarView = null;
    tvMeMyactivitiesView.setOnClickListener(null);
    tvMeMyactivitiesView = null;
    tvMeMyrepairsView.setOnClickListener(null);
    tvMeMyrepairsView = null;
    tvMeMyhouseView.setOnClickListener(null);
    tvMeMyhouseView = null;
    tvMeIdentitycheckView.setOnClickListener(null);
    tvMeIdentitycheckView = null;
    tvMeShippingaddressView.setOnClickListener(null);
    tvMeShippingaddressView = null;
    tvMeMysettingView.setOnClickListener(null);
    tvMeMysettingView = null;
    tvMeSystemsettingView.setOnClickListener(null);
    tvMeSystemsettingView = null;
    imgSignView.setOnClickListener(null);
    imgSignView = null;
    imgIntegralView.setOnClickListener(null);
    imgIntegralView = null;
    imgAccountView.setOnClickListener(null);
    imgAccountView = null;
    // The three handler-only views are cleared the same way even though the fragment never had
    // fields for them.
    ivMeRightView.setOnClickListener(null);
    ivMeRightView = null;
    // Like every line in this block, this dereferences a field the constructor set, so unbind
    // depends on the constructor having finished without an exception.
    tvMeTianliangView.setOnClickListener(null);
    tvMeTianliangView = null;
    tvMeRequestionView.setOnClickListener(null);
    tvMeRequestionView = null;
  }
}
