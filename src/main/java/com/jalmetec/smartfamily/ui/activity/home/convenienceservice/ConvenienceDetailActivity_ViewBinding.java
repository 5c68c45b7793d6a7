/*
 * Binds the views of ConvenienceDetailActivity. The constructor finds the icon, name, phone, call
 * button, time, address and web view by id under the given root and assigns them to the activity's
 * fields. unbind nulls those fields and drops the activity reference. Every lookup is required, so
 * a layout missing one of these ids, or holding a view of another type, fails at bind time with
 * the quoted field name in the message.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class ConvenienceDetailActivity_ViewBinding implements Unbinder {
  private ConvenienceDetailActivity target;

  @UiThread
  public ConvenienceDetailActivity_ViewBinding(ConvenienceDetailActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvenienceDetailActivity_ViewBinding(ConvenienceDetailActivity target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_conveniencedetail_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_conveniencedetail_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_conveniencedetail_phone, "field 'tv_phone'", TextView.class);
    target.ib_call = Utils.findRequiredViewAsType(source, R.id.ib_conveniencedetail_call, "field 'ib_call'", ImageButton.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_conveniencedetail_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_conveniencedetail_address, "field 'tv_address'", TextView.class);
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv_conveniencedetail_myWebView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenienceDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.ib_call = null;
    target.tv_time = null;
    target.tv_address = null;
    target.myWebView = null;
  }
}
