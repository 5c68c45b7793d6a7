/*
 * Binds the rating bar, text box and submit button of IndentEvaluateActivity, routes button clicks
 * to the activity's onClick, and undoes both in unbind. The button view is also kept in
 * view2131296381 so that unbind can detach its listener.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.MyRatingBar;

public class IndentEvaluateActivity_ViewBinding implements Unbinder {
  private IndentEvaluateActivity target;

  /**
   * Holds the submit button view between construction and unbind; unbind uses it to remove the
   * click listener.
   */
  private View view2131296381;

  @UiThread
  public IndentEvaluateActivity_ViewBinding(IndentEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndentEvaluateActivity_ViewBinding(final IndentEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.rb_grade = Utils.findRequiredViewAsType(source, R.id.rb_indentevaluate_grade, "field 'rb_grade'", MyRatingBar.class);
    target.et_evaluatecontent = Utils.findRequiredViewAsType(source, R.id.et_indentevaluate_evaluatecontent, "field 'et_evaluatecontent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_indentevaluate_comitevaluate, "field 'btn_evaluate' and method 'onClick'");
    target.btn_evaluate = Utils.castView(view, R.id.btn_indentevaluate_comitevaluate, "field 'btn_evaluate'", Button.class);
    view2131296381 = view;
    // The debouncing listener filters a repeated click arriving in the same moment as one just
    // handled, so a double tap does not call onClick twice.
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
    IndentEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_grade = null;
    target.et_evaluatecontent = null;
    target.btn_evaluate = null;

    // Removing the listener drops the anonymous class's hold on the activity, since that listener
    // keeps a reference to the target.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
