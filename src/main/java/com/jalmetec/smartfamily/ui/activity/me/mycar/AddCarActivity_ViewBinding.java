/*
 * Attaches AddCarActivity's annotated fields and the submit button's click handler to views found
 * under a source view, and undoes this in unbind. The one-argument constructor searches the
 * window's decor view. unbind clears every field and the listener; a second call throws
 * IllegalStateException because target is already null.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;

public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  /**
   * Kept only so unbind can remove the listener from the submit button.
   */
  private View view2131296360;

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    target.et_carId = Utils.findRequiredViewAsType(source, R.id.et_addcar_carId, "field 'et_carId'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_addcar_phone, "field 'et_phone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_addcar_name, "field 'et_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_addcar_address, "field 'et_address'", EditText.class);
    target.gv_licensephoto = Utils.findRequiredViewAsType(source, R.id.gv_addcar_licensephoto, "field 'gv_licensephoto'", HomeGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_addcar_submit, "method 'onClick'");
    view2131296360 = view;
    // Drops a click that comes too soon after the previous one, so rapid taps do not start several
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_carId = null;
    target.et_phone = null;
    target.et_name = null;
    target.et_address = null;
    target.gv_licensephoto = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
