/*
 * Looks up the activity's views by id into its fields and forwards clicks on the like and comment
 * buttons to its onClick; unbind reverses both. Each lookup is required, so a layout lacking one
 * of these ids fails at bind time rather than leaving a null field.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.DisableScrollListView;

public class ActivitiesContentActivity_ViewBinding implements Unbinder {
  private ActivitiesContentActivity target;

  /**
   * Kept so unbind can detach the listener set on the like button.
   */
  private View likeClickView;

  /**
   * Kept so unbind can detach the listener set on the comment button.
   */
  private View commentClickView;

  @UiThread
  public ActivitiesContentActivity_ViewBinding(ActivitiesContentActivity target) {
    // Binding to an Activity searches its window's decor view, so setContentView must run before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesContentActivity_ViewBinding(final ActivitiesContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.mwv_activities_webView, "field 'myWebView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_activities_like, "field 'ibtn_Like' and method 'onClick'");
    target.ibtn_Like = Utils.castView(view, R.id.ibtn_activities_like, "field 'ibtn_Like'", ImageButton.class);
    likeClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_likenum = Utils.findRequiredViewAsType(source, R.id.tv_activities_likenum, "field 'tv_likenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_activities_comment, "field 'ibtn_Comment' and method 'onClick'");
    target.ibtn_Comment = Utils.castView(view, R.id.ibtn_activities_comment, "field 'ibtn_Comment'", ImageButton.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_commentnum = Utils.findRequiredViewAsType(source, R.id.tv_activities_commentnum, "field 'tv_commentnum'", TextView.class);
    target.et_edittext = Utils.findRequiredViewAsType(source, R.id.et_activities_edittext, "field 'et_edittext'", EditText.class);
    target.lv_Comment = Utils.findRequiredViewAsType(source, R.id.lv_activities_comment, "field 'lv_Comment'", DisableScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesContentActivity target = this.target;
    // A second unbind throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
    target.ibtn_Like = null;
    target.tv_likenum = null;
    target.ibtn_Comment = null;
    target.tv_commentnum = null;
    target.et_edittext = null;
    target.lv_Comment = null;

    // Listeners are detached so the buttons no longer reference the activity.
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
  }
}
