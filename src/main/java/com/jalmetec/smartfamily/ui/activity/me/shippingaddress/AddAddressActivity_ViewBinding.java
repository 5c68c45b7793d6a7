/*
 * Binds AddAddressActivity's four input views by id into its fields and sends clicks on the submit
 * button to its no-argument onClick(). The one-argument constructor binds against the activity's
 * decor view, so the layout must be set before that. unbind() nulls the fields and removes the
 * button's listener. A second call throws because target is already cleared.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View viewSubmit;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_addshipping_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_addshipping_phone, "field 'et_phone'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_addshipping_address, "field 'tv_address'", TextView.class);
    target.et_specificaddress = Utils.findRequiredViewAsType(source, R.id.et_addshipping_specificaddress, "field 'et_specificaddress'", EditText.class);
    // The submit button has no activity field. Its view is kept only so unbind() can remove the
    // listener, which captures the activity.
    view = Utils.findRequiredView(source, R.id.btn_addshipping_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A cleared target marks the binding as already undone, so a repeated unbind() fails here
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.tv_address = null;
    target.et_specificaddress = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
