/*
 * Created by ButterKnife.bind in VoucherActivity. It finds seven views in the given view and
 * assigns each one to the matching field. It also wires the back button and the right-hand text to
 * onViewClicked through debouncing listeners. unbind clears all seven fields, removes both
 * listeners and throws on a second call, because target is null by then.
 */
package com.jalmetec.smartfamily.ui.activity.me.VoucherCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view2131296315;

  /**
   * Kept so that unbind can remove the right-hand text's click listener.
   */
  private View view2131297703;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    // This form searches the whole window, so setContentView must have run first, as it does in
    // VoucherActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    // The view found here is used three ways: cast into the backBtn field, stored for unbind, and
    // given the click listener. The description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    view2131296315 = view;
    // The debouncing base class drops rapid repeated clicks and passes accepted ones to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // Same pattern as the back button: the view is cast into tv_right, kept for unbind and sent to
    // the same click handler.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views only get their fields assigned; no listener is attached to them.
    target.mframeLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mframeLayout'", FrameLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is caught by the guard above.
    this.target = null;

    target.imgView = null;
    target.backBtn = null;
    target.titleText = null;
    target.tv_right = null;
    target.mframeLayout = null;
    target.mRecyclerview = null;
    target.layout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, and the
    // fields are then cleared.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
  }
}
