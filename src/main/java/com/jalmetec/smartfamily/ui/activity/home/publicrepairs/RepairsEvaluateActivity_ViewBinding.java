/*
 * Connects RepairsEvaluateActivity's annotated fields and its click handler to views in the
 * layout, and undoes that on unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor looks up the rating bar, the text field and the submit
 * button, failing at once if a required view is missing or has the wrong type. Button clicks reach
 * target.onClick through a debouncing listener. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.MyRatingBar;

public class RepairsEvaluateActivity_ViewBinding implements Unbinder {
  private RepairsEvaluateActivity target;

  /**
   * The submit button, kept so unbind can detach its click listener.
   */
  private View view2131296397;

  @UiThread
  public RepairsEvaluateActivity_ViewBinding(RepairsEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairsEvaluateActivity_ViewBinding(final RepairsEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.rb_grade = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_grade, "field 'rb_grade'", MyRatingBar.class);
    target.et_evaluatecontent = Utils.findRequiredViewAsType(source, R.id.et_repairs_evaluatecontent, "field 'et_evaluatecontent'", EditText.class);
    // The button is not assigned to any field of target; it is only used to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_reqairs_comitevaluate, "method 'onClick'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairsEvaluateActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_grade = null;
    target.et_evaluatecontent = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
