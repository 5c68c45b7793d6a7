/*
 * ButterKnife binder for DiningRoomOrderActivity. Its constructor looks up the amount field and
 * the OK button in a view tree, stores them in the activity's fields, and sends button taps to
 * onClick. unbind clears those references and removes the listener.
 */
package com.jalmetec.smartfamily.ui.activity.home.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class DiningRoomOrderActivity_ViewBinding implements Unbinder {
  private DiningRoomOrderActivity target;

  private View buOkView;

  @UiThread
  public DiningRoomOrderActivity_ViewBinding(DiningRoomOrderActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiningRoomOrderActivity_ViewBinding(final DiningRoomOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ed__moneynum = Utils.findRequiredViewAsType(source, R.id.ed__moneynum, "field 'ed__moneynum'", EditText.class);
    // findRequiredView throws an exception that names the field and method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.bu_ok, "field 'Button' and method 'onClick'");
    target.Button = Utils.castView(view, R.id.bu_ok, "field 'Button'", Button.class);
    buOkView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap starts only one
    // points request.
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
    DiningRoomOrderActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed__moneynum = null;
    target.Button = null;

    buOkView.setOnClickListener(null);
    buOkView = null;
  }
}
