/*
 * Binds PublishTalkActivity's annotated view fields to views found under a root view and routes
 * publish button clicks to its onClick. unbind reverses this.
 */
package com.jalmetec.smartfamily.ui.activity.neighhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;

public class PublishTalkActivity_ViewBinding implements Unbinder {
  private PublishTalkActivity target;

  private View view2131296393;

  @UiThread
  public PublishTalkActivity_ViewBinding(PublishTalkActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTalkActivity_ViewBinding(final PublishTalkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type.
    target.et_TalkTitle = Utils.findRequiredViewAsType(source, R.id.et_publishtalk_title, "field 'et_TalkTitle'", EditText.class);
    target.et_TalkContent = Utils.findRequiredViewAsType(source, R.id.et_publishtalk_content, "field 'et_TalkContent'", EditText.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_publishtalk_photo, "field 'gvPhoto'", HomeGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_publishtalk_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publishtalk_publish, "field 'btnPublish'", Button.class);
    // Kept so unbind can remove the click listener it sets below.
    view2131296393 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not start
    // two publishes.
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
    PublishTalkActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_TalkTitle = null;
    target.et_TalkContent = null;
    target.gvPhoto = null;
    target.btnPublish = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
