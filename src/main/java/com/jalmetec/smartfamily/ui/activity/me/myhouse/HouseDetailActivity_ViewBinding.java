/*
 * Binds HouseDetailActivity's annotated fields to views in its layout and routes the approve and
 * reject buttons to onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type, and keeps the two button views so unbind can later detach their listeners. unbind
 * clears every field and listener and may be called only once.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  private HouseDetailActivity target;

  private View view2131296371;

  private View view2131296370;

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so this
    // constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field when its id is missing from the
    // layout. A layout change that drops one of these ids therefore breaks the screen at bind
    // time.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_type, "field 'tv_type'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_address, "field 'tv_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_name, "field 'tv_name'", TextView.class);
    target.tv_nationality = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_nationality, "field 'tv_nationality'", TextView.class);
    target.tv_idcardType = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_idcardType, "field 'tv_idcardType'", TextView.class);
    target.tv_idcardnum = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_idcardnum, "field 'tv_idcardnum'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_phone, "field 'tv_phone'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_sex, "field 'tv_sex'", TextView.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_nation, "field 'tv_nation'", TextView.class);
    target.tv_checktype = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_checktype, "field 'tv_checktype'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_housedetail_explain, "field 'tv_explain'", TextView.class);
    target.ll_Bottom = Utils.findRequiredViewAsType(source, R.id.ll_housedetail_bottom, "field 'll_Bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_check_disagree, "method 'onViewClicked'");
    // This view is kept only so that unbind can remove its listener.
    view2131296371 = view;
    // Both buttons share one handler. DebouncingOnClickListener drops a click that arrives right
    // after another, so a double tap does not send two checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_agree, "method 'onViewClicked'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_community = null;
    target.tv_address = null;
    target.tv_name = null;
    target.tv_nationality = null;
    target.tv_idcardType = null;
    target.tv_idcardnum = null;
    target.tv_phone = null;
    target.tv_sex = null;
    target.tv_nation = null;
    target.tv_checktype = null;
    target.tv_explain = null;
    target.ll_Bottom = null;

    // Removing the listeners drops their references to the activity.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
