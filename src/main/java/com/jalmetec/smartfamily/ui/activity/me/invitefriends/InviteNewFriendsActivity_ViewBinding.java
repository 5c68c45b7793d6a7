/*
 * Connects InviteNewFriendsActivity's two buttons and layout to their views, and routes clicks on
 * both buttons to the activity's onClick, which tells them apart by view id. unbind clears the
 * fields and removes the click listeners.
 */
package com.jalmetec.smartfamily.ui.activity.me.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class InviteNewFriendsActivity_ViewBinding implements Unbinder {
  private InviteNewFriendsActivity target;

  /**
   * Held only so unbind can detach the click listener from each button.
   */
  private View btInviteFriendView;
  private View btToBeInvitedView;

  @UiThread
  public InviteNewFriendsActivity_ViewBinding(InviteNewFriendsActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteNewFriendsActivity_ViewBinding(final InviteNewFriendsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_invite_friend, "field 'btInviteFriend' and method 'onClick'");
    target.btInviteFriend = Utils.castView(view, R.id.bt_invite_friend, "field 'btInviteFriend'", Button.class);
    btInviteFriendView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not switch the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_be_invited, "field 'btToBeInvited' and method 'onClick'");
    target.btToBeInvited = Utils.castView(view, R.id.bt_to_be_invited, "field 'btToBeInvited'", Button.class);
    btToBeInvitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llInviteFriends = Utils.findRequiredViewAsType(source, R.id.ll_invite_friends, "field 'llInviteFriends'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteNewFriendsActivity target = this.target;
    // A second call throws. target is cleared first so this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btInviteFriend = null;
    target.btToBeInvited = null;
    target.llInviteFriends = null;

    // Removing the listeners stops a late click from reaching an activity whose button fields are
    // now null.
    btInviteFriendView.setOnClickListener(null);
    btInviteFriendView = null;
    btToBeInvitedView.setOnClickListener(null);
    btToBeInvitedView = null;
  }
}
