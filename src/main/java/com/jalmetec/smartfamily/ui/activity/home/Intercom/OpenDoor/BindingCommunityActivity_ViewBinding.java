/*
 * Binds BindingCommunityActivity's annotated fields to views found by id and routes the submit
 * button's clicks to onViewClicked. Construction fills every field from the given root view, and
 * unbind sets each field back to null and detaches the click listener.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class BindingCommunityActivity_ViewBinding implements Unbinder {
  private BindingCommunityActivity target;

  private View btnReqairsComitView;

  @UiThread
  public BindingCommunityActivity_ViewBinding(BindingCommunityActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingCommunityActivity_ViewBinding(final BindingCommunityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imgShequ = Utils.findRequiredViewAsType(source, R.id.img_shequ, "field 'imgShequ'", ImageView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.etPhome = Utils.findRequiredViewAsType(source, R.id.et_phome, "field 'etPhome'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.spPersonnelType = Utils.findRequiredViewAsType(source, R.id.sp_personnel_type, "field 'spPersonnelType'", StringPickerView.class);
    target.spPaperType = Utils.findRequiredViewAsType(source, R.id.sp_paper_type, "field 'spPaperType'", StringPickerView.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.gvPhoneComit = Utils.findRequiredViewAsType(source, R.id.gv_phone_comit, "field 'gvPhoneComit'", HomeGridView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.typeZj = Utils.findRequiredViewAsType(source, R.id.type_zj, "field 'typeZj'", TextView.class);
    target.Community_info = Utils.findRequiredViewAsType(source, R.id.Community_info, "field 'Community_info'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_reqairs_comit, "field 'btnReqairsComit' and method 'onViewClicked'");
    target.btnReqairsComit = Utils.castView(view, R.id.btn_reqairs_comit, "field 'btnReqairsComit'", Button.class);
    btnReqairsComitView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap
    // submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingCommunityActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShequ = null;
    target.tvCommunity = null;
    target.etPhome = null;
    target.etName = null;
    target.spPersonnelType = null;
    target.spPaperType = null;
    target.etIdNumber = null;
    target.gvPhoneComit = null;
    target.tvType = null;
    target.typeZj = null;
    target.Community_info = null;
    target.btnReqairsComit = null;

    // Removing the listener drops the button's reference to the activity held through the
    // anonymous listener.
    btnReqairsComitView.setOnClickListener(null);
    btnReqairsComitView = null;
  }
}
