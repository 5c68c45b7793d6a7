/*
 * Looks up the activity's three annotated views by id under a root view and assigns them to its
 * fields, and attaches a debounced click listener to the submit button that calls onClick; unbind
 * reverses all of this.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;

public class CitizenFeedbackActivity_ViewBinding implements Unbinder {
  private CitizenFeedbackActivity target;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view2131296396;

  @UiThread
  public CitizenFeedbackActivity_ViewBinding(CitizenFeedbackActivity target) {
    // Without an explicit root, the window's decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitizenFeedbackActivity_ViewBinding(final CitizenFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, naming the field in the message.
    target.gvPhoneComit = Utils.findRequiredViewAsType(source, R.id.gv_phone_comit, "field 'gvPhoneComit'", HomeGridView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_publicrepairs_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_publicrepairs_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reqairs_comit, "method 'onClick'");
    view2131296396 = view;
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
    CitizenFeedbackActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPhoneComit = null;
    target.et_title = null;
    target.et_content = null;

    // Removing the listener drops its reference to the activity.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
