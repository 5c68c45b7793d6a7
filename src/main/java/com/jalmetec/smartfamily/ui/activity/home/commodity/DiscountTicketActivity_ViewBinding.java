/*
 * Binds DiscountTicketActivity's three view fields and routes taps on the cancel button to its
 * no-argument onClick. The constructor looks up the views under the given root. unbind nulls the
 * fields and removes the listener, and it throws if called twice.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class DiscountTicketActivity_ViewBinding implements Unbinder {
  private DiscountTicketActivity target;

  /**
   * The cancel button has no activity field. This reference exists only so unbind can remove its
   * listener.
   */
  private View btnTicketsCancelView;

  @UiThread
  public DiscountTicketActivity_ViewBinding(DiscountTicketActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountTicketActivity_ViewBinding(final DiscountTicketActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or the view has the wrong type. The quoted text names the field
    // in that error message.
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_tickets_nodata, "field 'tv_nodata'", TextView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_tickets_list, "field 'lv_list'", ListView.class);
    target.svTickets = Utils.findRequiredViewAsType(source, R.id.sv_tickets, "field 'svTickets'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_tickets_cancel, "method 'onClick'");
    btnTicketsCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountTicketActivity target = this.target;
    // A second call throws, because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nodata = null;
    target.lv_list = null;
    target.svTickets = null;

    // Removing the listener drops the button's reference to the anonymous listener that holds the
    // activity.
    btnTicketsCancelView.setOnClickListener(null);
    btnTicketsCancelView = null;
  }
}
