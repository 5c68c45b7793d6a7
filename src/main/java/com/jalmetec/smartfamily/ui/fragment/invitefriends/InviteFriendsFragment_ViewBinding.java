/*
 * Connects InviteFriendsFragment to its layout. The constructor looks up tv_hint into the
 * fragment's field and attaches a click listener to each of the three clickable views, each
 * forwarding to the fragment's onClick. unbind reverses this by clearing the field and the
 * listeners, so the view tree no longer refers to the fragment.
 */
package com.jalmetec.smartfamily.ui.fragment.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class InviteFriendsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind call is detected.
   */
  private InviteFriendsFragment target;

  private View view2131297479;

  private View view2131297706;

  private View view2131297413;

  @UiThread
  public InviteFriendsFragment_ViewBinding(final InviteFriendsFragment target, View source) {
    this.target = target;

    View view;
    // A lookup throws when its id is missing, so the layout must contain tv_hint and all three
    // clickable ids.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_rule, "method 'onClick'");
    view2131297479 = view;
    // The debouncing listener ignores further clicks that come in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_invite_friends_detail, "method 'onClick'");
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_invite_friends, "method 'onClick'");
    view2131297413 = view;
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
    InviteFriendsFragment target = this.target;
    // Takes target into a local first so that the field can be nulled before the fragment's view
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;

    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
  }
}
