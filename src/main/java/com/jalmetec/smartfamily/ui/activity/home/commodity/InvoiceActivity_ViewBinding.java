/*
 * Binds InvoiceActivity's picker, name field and notice text, and routes taps on the confirm and
 * cancel buttons to its onClick(View). The constructor looks up each view by id under the given
 * root and keeps the two buttons so unbind can detach their listeners. unbind nulls the fields and
 * listeners and throws if it is called a second time.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * The buttons have no activity field. These references exist only for removing listeners in
   * unbind.
   */
  private View btnInvoiceConfirmView;
  private View btnInvoiceCancelView;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or the view has the wrong type. The quoted text names the field
    // in that error message.
    target.sp_type = Utils.findRequiredViewAsType(source, R.id.spv_invoice_type, "field 'sp_type'", StringPickerView.class);
    target.et_danwei = Utils.findRequiredViewAsType(source, R.id.et_invoice_danwei, "field 'et_danwei'", EditText.class);
    target.tv_fapiao = Utils.findRequiredViewAsType(source, R.id.tv_invoice_fapiao, "field 'tv_fapiao'", TextView.class);
    // Confirm and cancel share one onClick(View), which the activity switches on by view id.
    view = Utils.findRequiredView(source, R.id.btn_invoice_confirm, "method 'onClick'");
    btnInvoiceConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoice_cancel, "method 'onClick'");
    btnInvoiceCancelView = view;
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
    InvoiceActivity target = this.target;
    // A repeated unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_type = null;
    target.et_danwei = null;
    target.tv_fapiao = null;

    // Removing the listeners stops the buttons from holding anonymous listeners that reference the
    // activity.
    btnInvoiceConfirmView.setOnClickListener(null);
    btnInvoiceConfirmView = null;
    btnInvoiceCancelView.setOnClickListener(null);
    btnInvoiceCancelView = null;
  }
}
