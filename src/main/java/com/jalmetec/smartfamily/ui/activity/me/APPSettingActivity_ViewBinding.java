/*
 * Connects APPSettingActivity to its layout. The constructor finds each required view under a root
 * view and stores six of them in the activity's fields. It routes clicks on ten views, the version
 * label among them, to the activity's single onClick(View), which must tell them apart by the
 * clicked view. The binder keeps its own reference to every view that has a listener so unbind can
 * detach it later. Build it once, after the content view is set; unbind undoes the work, may run
 * only once, and leaves the activity's bound fields null.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class APPSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private APPSettingActivity target;

  /**
   * This field and the eight that follow hold views that got a click listener, so unbind can
   * remove each listener. The constructor fills them and unbind nulls them.
   */
  private View view2131297784;

  private View view2131297765;

  private View view2131297766;

  private View view2131297712;

  private View view2131297442;

  private View view2131297764;

  private View view2131297416;

  private View view2131297313;

  private View view2131296726;

  /**
   * Second reference to the version label. unbind nulls target.versionName before it reaches this
   * view's listener, so it needs its own handle.
   */
  private View viewVersionName;

  /**
   * Searches from the window's decor view, so it finds the views only once the activity's content
   * view is in place.
   */
  @UiThread
  public APPSettingActivity_ViewBinding(APPSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if source holds no view with the id, and the typed lookups also throw if
   * the view has another class. The quoted text names the field or method in that error.
   */
  @UiThread
  public APPSettingActivity_ViewBinding(final APPSettingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, then copied into that view's own field.
    View view;
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'userIcon'", ImageView.class);
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'userNickName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'userPhone'", TextView.class);
    target.weChatNickName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_nickname, "field 'weChatNickName'", TextView.class);
    // This view is both a field and a click source. It is found untyped first, then cast, so the
    // same instance feeds the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_wechat_unbinding, "field 'weChatUnbinding' and method 'onClick'");
    target.weChatUnbinding = Utils.castView(view, R.id.tv_wechat_unbinding, "field 'weChatUnbinding'", TextView.class);
    view2131297784 = view;
    // Every listener forwards the clicked view to target.onClick, so the activity branches on
    // which view was tapped. The debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.versionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'versionName'", TextView.class);
    viewVersionName = target.versionName;
    target.versionName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views have no field in the activity; they are looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_user_icon, "method 'onClick'");
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_nickname, "method 'onClick'");
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipping_address, "method 'onClick'");
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity_authentication, "method 'onClick'");
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_protocol, "method 'onClick'");
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_feedback, "method 'onClick'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_about_us, "method 'onClick'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_app, "method 'onClick'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    APPSettingActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so it cannot use them after unbinding.
    target.userIcon = null;
    target.userNickName = null;
    target.userPhone = null;
    target.weChatNickName = null;
    target.weChatUnbinding = null;
    target.versionName = null;

    // The listener objects capture target, so removing them stops clicks from reaching the
    // activity after unbind. Each listener is removed before its view reference is dropped.
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    viewVersionName.setOnClickListener(null);
    viewVersionName = null;
  }
}
