/*
 * Connects LicensePhotoActivity to its layout. It looks up the photo view by id into epv_photo and
 * puts a click listener on the close button that calls the activity's onClick. unbind reverses
 * both and may be called once; a second call throws IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.photoview.EasePhotoView;

public class LicensePhotoActivity_ViewBinding implements Unbinder {
  private LicensePhotoActivity target;

  /**
   * Held only so unbind can detach the close button's listener, because the button itself is not
   * stored on the activity.
   */
  private View view2131296372;

  @UiThread
  public LicensePhotoActivity_ViewBinding(LicensePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicensePhotoActivity_ViewBinding(final LicensePhotoActivity target, View source) {
    this.target = target;

    View view;
    target.epv_photo = Utils.findRequiredViewAsType(source, R.id.epv_license_photo, "field 'epv_photo'", EasePhotoView.class);
    // This lookup is required, so a layout without btn_close throws here instead of returning
    // null.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131296372 = view;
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
    LicensePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epv_photo = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
