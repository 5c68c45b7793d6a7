/*
 * Connects a VoteActivity to its vote screen. The constructor finds the list, the submit button
 * and four text views by id, writes them into the activity's fields, and wires the button so
 * clicks call the activity's onClick. The button view is also kept in view2131296408 so unbind can
 * detach the listener after nulling the activity's fields. A second unbind throws.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.DisableScrollListView;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  private View view2131296408;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dslv_vote_list, "field 'mListView'", DisableScrollListView.class);
    // The button is first fetched as a plain View so the same reference can take the listener and
    // be cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.btn_vote_submit, "field 'voteSubmit' and method 'onClick'");
    target.voteSubmit = Utils.castView(view, R.id.btn_vote_submit, "field 'voteSubmit'", Button.class);
    view2131296408 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so onClick is
    // not fired twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
    target.tvVoteTime = Utils.findRequiredViewAsType(source, R.id.tv_vote_time, "field 'tvVoteTime'", TextView.class);
    target.tvVotePromoter = Utils.findRequiredViewAsType(source, R.id.tv_vote_promoter, "field 'tvVotePromoter'", TextView.class);
    target.tvVoteContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_content, "field 'tvVoteContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.voteSubmit = null;
    target.tvVoteTitle = null;
    target.tvVoteTime = null;
    target.tvVotePromoter = null;
    target.tvVoteContent = null;

    // Detaching the listener releases the anonymous class, which holds the activity through the
    // captured target.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
