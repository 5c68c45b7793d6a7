/*
 * Connects each view field of RepairsDetailActivity to its view in the layout, and the evaluate
 * button's clicks to the activity's onClick, then undoes both in unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one performs the
 * lookups, failing through the Utils helpers if a required view is absent or of another type. The
 * button view is kept in a field so unbind can detach its listener after clearing the target's
 * fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class RepairsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; null means the bindings are already gone.
   */
  private RepairsDetailActivity target;

  /**
   * Holds the evaluate button so unbind can remove its click listener.
   */
  private View view2131296398;

  @UiThread
  public RepairsDetailActivity_ViewBinding(RepairsDetailActivity target) {
    // The decor view is the root of the activity's window, so it contains every id in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairsDetailActivity_ViewBinding(final RepairsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks that the id exists and that the view has the expected type; the quoted
    // text names the field in any error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_repairsdetail_title, "field 'tv_title'", TextView.class);
    target.tv_detailcontent = Utils.findRequiredViewAsType(source, R.id.tv_repairsdetail_detailcontent, "field 'tv_detailcontent'", TextView.class);
    target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_repairsdetail_attachments, "field 'rv_attachments'", RecyclerView.class);
    target.tv_finishStatus = Utils.findRequiredViewAsType(source, R.id.tv_repairsdetail_finishStatus, "field 'tv_finishStatus'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_reqairsdetail_name, "field 'tv_name'", TextView.class);
    target.tv_idCardNo = Utils.findRequiredViewAsType(source, R.id.tv_reqairsdetail_idCardNo, "field 'tv_idCardNo'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_reqairsdetail_phone, "field 'tv_phone'", TextView.class);
    target.rlUserEmployeeInfo = Utils.findRequiredViewAsType(source, R.id.rl_userEmployeeInfo, "field 'rlUserEmployeeInfo'", RelativeLayout.class);
    target.tv_dealtime = Utils.findRequiredViewAsType(source, R.id.tv_reqairsdetail_dealtime, "field 'tv_dealtime'", TextView.class);
    target.rlReqairsdetailDealtime = Utils.findRequiredViewAsType(source, R.id.rl_reqairsdetail_dealtime, "field 'rlReqairsdetailDealtime'", RelativeLayout.class);
    target.tvReqairsdetailDealcontenttitle = Utils.findRequiredViewAsType(source, R.id.tv_reqairsdetail_dealcontenttitle, "field 'tvReqairsdetailDealcontenttitle'", TextView.class);
    target.tv_dealcontent = Utils.findRequiredViewAsType(source, R.id.tv_reqairsdetail_dealcontent, "field 'tv_dealcontent'", TextView.class);
    target.rv_dealattachments = Utils.findRequiredViewAsType(source, R.id.rv_repairsdetail_dealattachments, "field 'rv_dealattachments'", RecyclerView.class);
    // Bound as a plain View without a cast, matching the field's declared type.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'imageView'", ImageView.class);
    target.baoxiu_type = Utils.findRequiredViewAsType(source, R.id.baoxiu_type, "field 'baoxiu_type'", TextView.class);
    target.tvReqairsdetailUserevaluate = Utils.findRequiredViewAsType(source, R.id.tv_reqairsdetail_userevaluate, "field 'tvReqairsdetailUserevaluate'", TextView.class);
    target.tv_evaluatecontent = Utils.findRequiredViewAsType(source, R.id.tv_reqairsdetail_evaluatecontent, "field 'tv_evaluatecontent'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_reqairsdetail_goevaluate, "field 'btn_goevaluate' and method 'onClick'");
    target.btn_goevaluate = Utils.castView(view, R.id.btn_reqairsdetail_goevaluate, "field 'btn_goevaluate'", Button.class);
    view2131296398 = view;
    // Clicks pass through ButterKnife's debouncing listener, whose doClick calls the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The id is R.id.tv_name but the field is tv_username; tv_name is bound to a different id
    // above.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_username'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairsDetailActivity target = this.target;
    // A second call to unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the views.
    target.tv_title = null;
    target.tv_detailcontent = null;
    target.rv_attachments = null;
    target.tv_finishStatus = null;
    target.tv_name = null;
    target.tv_idCardNo = null;
    target.tv_phone = null;
    target.rlUserEmployeeInfo = null;
    target.tv_dealtime = null;
    target.rlReqairsdetailDealtime = null;
    target.tvReqairsdetailDealcontenttitle = null;
    target.tv_dealcontent = null;
    target.rv_dealattachments = null;
    target.vLine = null;
    target.imageView = null;
    target.baoxiu_type = null;
    target.tvReqairsdetailUserevaluate = null;
    target.tv_evaluatecontent = null;
    target.btn_goevaluate = null;
    target.tv_username = null;
    target.tv_address = null;

    // Detaches the click listener, so the button no longer calls back into the activity.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
