/*
 * Connects ExpressImageActivity to its layout. It stores the image view and the enclosing layout
 * in the activity and makes a tap on that layout call onViewClicked(), which takes no view
 * argument. unbind() undoes this once.
 */
package com.jalmetec.smartfamily.ui.activity.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class ExpressImageActivity_ViewBinding implements Unbinder {
  private ExpressImageActivity target;

  private View llExpressQrCodeView;

  @UiThread
  public ExpressImageActivity_ViewBinding(ExpressImageActivity target) {
    // Searches from the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressImageActivity_ViewBinding(final ExpressImageActivity target, View source) {
    this.target = target;

    View view;
    target.ivExpressQrCode = Utils.findRequiredViewAsType(source, R.id.iv_express_qr_code, "field 'ivExpressQrCode'", ImageView.class);
    // Throws IllegalStateException naming the field and method if the id is absent here, or if the
    // view is not a LinearLayout at the cast below.
    view = Utils.findRequiredView(source, R.id.ll_express_qr_code, "field 'llExpressQrCode' and method 'onViewClicked'");
    target.llExpressQrCode = Utils.castView(view, R.id.ll_express_qr_code, "field 'llExpressQrCode'", LinearLayout.class);
    llExpressQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressImageActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() throws. The listener is then removed
    // so it no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExpressQrCode = null;
    target.llExpressQrCode = null;

    llExpressQrCodeView.setOnClickListener(null);
    llExpressQrCodeView = null;
  }
}
