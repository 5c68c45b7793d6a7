/*
 * Binds the repair-submission activity's views by resource ID into its fields and sends clicks on
 * the submit button to the activity's no-argument onClick. The two-argument constructor must run
 * on the UI thread after the layout has been set. unbind reverses every assignment exactly once
 * and detaches the click listener so the button no longer holds the activity.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class PublicRepairsActivity_ViewBinding implements Unbinder {
  private PublicRepairsActivity target;

  /**
   * Holds the submit button so unbind can remove the listener, which captures the activity.
   */
  private View view2131296396;

  @UiThread
  public PublicRepairsActivity_ViewBinding(PublicRepairsActivity target) {
    // With only an activity, lookups search the whole window's decor view, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicRepairsActivity_ViewBinding(final PublicRepairsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the ID is absent from the layout or
    // the view is not of the requested class, so a layout change shows up here rather than as a
    // later null field.
    target.gvPhoneComit = Utils.findRequiredViewAsType(source, R.id.gv_phone_comit, "field 'gvPhoneComit'", HomeGridView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_publicrepairs_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_publicrepairs_content, "field 'et_content'", EditText.class);
    target.relati_type = Utils.findRequiredViewAsType(source, R.id.relati_type, "field 'relati_type'", RelativeLayout.class);
    target.stringPickerView = Utils.findRequiredViewAsType(source, R.id.sp_addcheck_type, "field 'stringPickerView'", StringPickerView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.textname= Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textname'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reqairs_comit, "method 'onClick'");
    view2131296396 = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not submit
    // twice.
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
    PublicRepairsActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPhoneComit = null;
    target.et_title = null;
    target.et_content = null;
    target.relati_type = null;
    target.stringPickerView = null;
    target.user_img = null;
    target.textname = null;
    target.tv_address = null;

    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
