/*
 * Connects ToBeInvitedFragment to its layout. It fills tvHint, tvFriendsPhone and
 * tvGoToBindFriends from the view tree and makes taps on tv_friends_phone, tv_go_to_bind_friends
 * and tv_invite_rule call the fragment's onClick. unbind drops the fields and the listeners, so
 * the fragment's null checks then see the views as gone.
 */
package com.jalmetec.smartfamily.ui.fragment.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class ToBeInvitedFragment_ViewBinding implements Unbinder {
  private ToBeInvitedFragment target;

  private View view2131297407;

  private View view2131297412;

  private View view2131297479;

  @UiThread
  public ToBeInvitedFragment_ViewBinding(final ToBeInvitedFragment target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The same view both fills a field and receives a listener; castView throws if it is not an
    // EditText.
    view = Utils.findRequiredView(source, R.id.tv_friends_phone, "field 'tvFriendsPhone' and method 'onClick'");
    target.tvFriendsPhone = Utils.castView(view, R.id.tv_friends_phone, "field 'tvFriendsPhone'", EditText.class);
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_bind_friends, "field 'tvGoToBindFriends' and method 'onClick'");
    target.tvGoToBindFriends = Utils.castView(view, R.id.tv_go_to_bind_friends, "field 'tvGoToBindFriends'", TextView.class);
    view2131297412 = view;
    // Rapid repeat taps on the bind button are debounced, so they reach onClick once and do not
    // send a second bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_rule, "method 'onClick'");
    view2131297479 = view;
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
    ToBeInvitedFragment target = this.target;
    // A second unbind throws instead of passing silently; nulling target before the fields are
    // cleared is what keeps this check working.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, which is what setBindedPhoneView and
    // getInfoSuccess test for.
    target.tvHint = null;
    target.tvFriendsPhone = null;
    target.tvGoToBindFriends = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
  }
}
