/*
 * Connects AddMyhouseActivity's annotated fields and click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each id under the source view, casts it to the
 * field's type, and stores it on the target. It routes clicks on the community name, building name
 * and confirm button to target.onClick. Those three views are kept so unbind can detach their
 * listeners after nulling the target's fields.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class AddMyhouseActivity_ViewBinding implements Unbinder {
  private AddMyhouseActivity target;

  private View viewCommunityName;

  private View viewBuildingName;

  private View viewConfirm;

  @UiThread
  public AddMyhouseActivity_ViewBinding(AddMyhouseActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run, as
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyhouseActivity_ViewBinding(final AddMyhouseActivity target, View source) {
    this.target = target;

    View view;
    target.sp_type = Utils.findRequiredViewAsType(source, R.id.sp_addhouse_type, "field 'sp_type'", StringPickerView.class);
    // findRequiredView fails with this description when the id is absent, and castView then checks
    // the type, so one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_addhouse_communityname, "field 'tv_communityname' and method 'onClick'");
    target.tv_communityname = Utils.castView(view, R.id.tv_addhouse_communityname, "field 'tv_communityname'", TextView.class);
    viewCommunityName = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addhouse_buildingName, "field 'tv_buildingName' and method 'onClick'");
    target.tv_buildingName = Utils.castView(view, R.id.tv_addhouse_buildingName, "field 'tv_buildingName'", TextView.class);
    viewBuildingName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_addhouse_name, "field 'et_name'", EditText.class);
    target.sp_nationality = Utils.findRequiredViewAsType(source, R.id.sp_addhouse_nationality, "field 'sp_nationality'", StringPickerView.class);
    target.sp_certificatetype = Utils.findRequiredViewAsType(source, R.id.sp_addhouse_certificatetype, "field 'sp_certificatetype'", StringPickerView.class);
    target.et_certificateId = Utils.findRequiredViewAsType(source, R.id.et_addhouse_certificateId, "field 'et_certificateId'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_addhouse_phone, "field 'et_phone'", EditText.class);
    target.sp_sex = Utils.findRequiredViewAsType(source, R.id.sp_addhouse_sex, "field 'sp_sex'", StringPickerView.class);
    target.sp_nation = Utils.findRequiredViewAsType(source, R.id.sp_addhouse_nation, "field 'sp_nation'", StringPickerView.class);
    target.ll_nation = Utils.findRequiredViewAsType(source, R.id.ll_addhouse_nation, "field 'll_nation'", LinearLayout.class);
    // The confirm button has no field on the activity, so only its listener is attached, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_addhouse_confirm, "method 'onClick'");
    viewConfirm = view;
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
    AddMyhouseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_type = null;
    target.tv_communityname = null;
    target.tv_buildingName = null;
    target.et_name = null;
    target.sp_nationality = null;
    target.sp_certificatetype = null;
    target.et_certificateId = null;
    target.et_phone = null;
    target.sp_sex = null;
    target.sp_nation = null;
    target.ll_nation = null;

    // The listeners capture the activity, so detaching them keeps these views from holding it
    // after unbinding.
    viewCommunityName.setOnClickListener(null);
    viewCommunityName = null;
    viewBuildingName.setOnClickListener(null);
    viewBuildingName = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
