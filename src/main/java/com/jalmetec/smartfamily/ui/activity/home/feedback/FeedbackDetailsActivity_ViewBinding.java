/*
 * Connects FeedbackDetailsActivity's six view fields to their views by id, and clears them again.
 * Each lookup uses findRequiredViewAsType, which throws if the view is missing or of the wrong
 * type, naming the field in its message.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class FeedbackDetailsActivity_ViewBinding implements Unbinder {
  private FeedbackDetailsActivity target;

  @UiThread
  public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target) {
    // Searches the window's decor view, so the content view must be set first;
    // FeedbackDetailsActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.my_recyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'my_recyclerview'", RecyclerView.class);
    target.tvestatereply = Utils.findRequiredViewAsType(source, R.id.estatereply, "field 'tvestatereply'", TextView.class);
    target.mylayout = Utils.findRequiredViewAsType(source, R.id.mylayout, "field 'mylayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw IllegalStateException.
    this.target = null;

    // After this, touching any of these fields in the activity yields null.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.my_recyclerview = null;
    target.tvestatereply = null;
    target.mylayout = null;
  }
}
