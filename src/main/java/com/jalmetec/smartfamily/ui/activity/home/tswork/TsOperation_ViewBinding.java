/*
 * Connects a TsOperation screen to its views: the constructors look up two operation images and a
 * back button, store them in the target's fields and send their clicks to target.onViewClicked,
 * and unbind undoes all of it. The three views are also kept here so unbind can detach their
 * listeners after the target fields are nulled.
 */
package com.jalmetec.smartfamily.ui.activity.home.tswork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class TsOperation_ViewBinding implements Unbinder {
  private TsOperation target;

  private View tsOperation2View;
  private View tsOperation3View;
  private View ibtnWisdomtravelBackView;

  @UiThread
  public TsOperation_ViewBinding(TsOperation target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TsOperation_ViewBinding(final TsOperation target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent from the layout, so binding fails up front rather than on first click.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ts_operation2, "field 'tsOperation2' and method "
        + "'onViewClicked'");
    target.tsOperation2 = butterknife.internal.Utils.castView(view, R.id.ts_operation2, "field 'tsOperation2'", 
        ImageView.class);
    tsOperation2View = view;
    // DebouncingOnClickListener drops taps that follow one another too quickly, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ts_operation3, "field 'tsOperation3' and method "
        + "'onViewClicked'");
    target.tsOperation3 = butterknife.internal.Utils.castView(view, R.id.ts_operation3, "field 'tsOperation3'", 
        ImageView.class);
    tsOperation3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ibtn_wisdomtravel_back, "field 'ibtnWisdomtravelBack' and method 'onViewClicked'");
    target.ibtnWisdomtravelBack = butterknife.internal.Utils.castView(view, R.id.ibtn_wisdomtravel_back, "field 'ibtnWisdomtravelBack'", ImageView.class);
    ibtnWisdomtravelBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TsOperation target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsOperation2 = null;
    target.tsOperation3 = null;
    target.ibtnWisdomtravelBack = null;

    tsOperation2View.setOnClickListener(null);
    tsOperation2View = null;
    tsOperation3View.setOnClickListener(null);
    tsOperation3View = null;
    ibtnWisdomtravelBackView.setOnClickListener(null);
    ibtnWisdomtravelBackView = null;
  }
}
