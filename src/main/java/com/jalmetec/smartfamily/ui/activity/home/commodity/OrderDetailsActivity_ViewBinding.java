/*
 * Links OrderDetailsActivity's order screen to its fields: 32 fields are filled from the view
 * tree, and seven views forward clicks to the activity's onClick(View), which must tell them apart
 * by the view passed in. The one-argument constructor searches the window's decor view, so the
 * content view must already be set when it runs; the two-argument form accepts any root view.
 * Every lookup is required, so a missing id or a mismatched widget type aborts binding with an
 * exception naming the field. unbind() clears the fields, then the listeners, and throws if it is
 * called a second time.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeListView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View view2131297414;

  private View view2131297072;

  private View view2131297641;

  private View view2131297645;

  private View view2131297644;

  private View view2131297687;

  private View view2131297344;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view spans the whole window, so ids from setContentView are found through it. If
    // this runs before the layout is set, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // tv_goodsr is both a field and a click source, so it goes through findRequiredView plus
    // castView rather than a single typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_goodsr, "field 'tv_goodsr' and method 'onClick'");
    target.tv_goodsr = Utils.castView(view, R.id.tv_goodsr, "field 'tv_goodsr'", TextView.class);
    view2131297414 = view;
    // Each listener debounces: a click arriving before the previous click's re-enable runnable has
    // run is dropped, so a double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one step and
    // attaches no listener.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_phone'", TextView.class);
    target.tv_shippingaddress = Utils.findRequiredViewAsType(source, R.id.tv_address_shippingaddress, "field 'tv_shippingaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_address11 = Utils.findRequiredViewAsType(source, R.id.rl_address11, "field 'rl_address11'", RelativeLayout.class);
    // lv_list and failureGoodsListView are typed HomeListView, so the layout must declare that
    // class, or a subclass, at these ids.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_orderdetial_list, "field 'lv_list'", HomeListView.class);
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_isInvoice, "field 'tv_isInvoice' and method 'onClick'");
    target.tv_isInvoice = Utils.castView(view, R.id.tv_orderdetail_isInvoice, "field 'tv_isInvoice'", TextView.class);
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_ticket, "field 'tv_ticket' and method 'onClick'");
    target.tv_ticket = Utils.castView(view, R.id.tv_orderdetail_ticket, "field 'tv_ticket'", TextView.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOrderdetail = Utils.findRequiredViewAsType(source, R.id.et_orderdetail, "field 'etOrderdetail'", EditText.class);
    target.tv_allmoneynum = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_allmoneynum, "field 'tv_allmoneynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_orderdetail_submit, "field 'tv_submit'", TextView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tlOrderdetailHead = Utils.findRequiredViewAsType(source, R.id.tl_orderdetail_head, "field 'tlOrderdetailHead'", FrameLayout.class);
    target.slOrderdetail = Utils.findRequiredViewAsType(source, R.id.sl_orderdetail, "field 'slOrderdetail'", ScrollView.class);
    target.rlOrderdetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_bottom, "field 'rlOrderdetailBottom'", RelativeLayout.class);
    target.tvOrderdetailNodata = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_nodata, "field 'tvOrderdetailNodata'", TextView.class);
    target.integraldeduction = Utils.findRequiredViewAsType(source, R.id.tv_integraldeduction, "field 'integraldeduction'", TextView.class);
    target.tv_integralavailable = Utils.findRequiredViewAsType(source, R.id.tv_integralavailable, "field 'tv_integralavailable'", TextView.class);
    target.tv_already = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tv_already'", TextView.class);
    target.tv_deductible = Utils.findRequiredViewAsType(source, R.id.tv_deductible, "field 'tv_deductible'", TextView.class);
    // The cast is to EditText, so the widget at tv_orderdetail_freight must be an EditText or a
    // subclass, whatever the field's prefix suggests.
    target.tv_orderdetail_freight = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_freight, "field 'tv_orderdetail_freight'", EditText.class);
    target.rl_Deductible = Utils.findRequiredViewAsType(source, R.id.rl_Deductible, "field 'rl_Deductible'", RelativeLayout.class);
    target.rl_Deductible2 = Utils.findRequiredViewAsType(source, R.id.rl_Deductible2, "field 'rl_Deductible2'", RelativeLayout.class);
    // The loading views are found by the ids iv_feemgr_loading and ll_feemgr_loading, which must
    // therefore exist in this screen's layout.
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_feemgr_loading, "field 'iv_loading'", ImageView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_feemgr_loading, "field 'll_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tv_remind' and method 'onClick'");
    target.tv_remind = Utils.castView(view, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two checkboxes receive no listener from this binding; only their references are stored.
    target.checkBoxagree = Utils.findRequiredViewAsType(source, R.id.cb_register_agree, "field 'checkBoxagree'", CheckBox.class);
    target.checkBoxasome = Utils.findRequiredViewAsType(source, R.id.checkbox_some, "field 'checkBoxasome'", CheckBox.class);
    target.recording_hint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recording_hint'", RelativeLayout.class);
    target.failureGoodsLayout = Utils.findRequiredViewAsType(source, R.id.rl_failure_goods, "field 'failureGoodsLayout'", LinearLayout.class);
    target.failureName = Utils.findRequiredViewAsType(source, R.id.tv_failure_name, "field 'failureName'", TextView.class);
    target.failureGoodsListView = Utils.findRequiredViewAsType(source, R.id.hl_failure_goods_list, "field 'failureGoodsListView'", HomeListView.class);
    // This view is a click source only, with no field. Its reference is kept in view2131297344 so
    // unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_all_failure_goods, "method 'onClick'");
    view2131297344 = view;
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
    OrderDetailsActivity target = this.target;
    // this.target is nulled before anything else, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any later code that reads them
    // gets a NullPointerException.
    target.tv_goodsr = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_shippingaddress = null;
    target.rl_address = null;
    target.rl_address11 = null;
    target.lv_list = null;
    target.tv_isInvoice = null;
    target.tv_ticket = null;
    target.etOrderdetail = null;
    target.tv_allmoneynum = null;
    target.tv_submit = null;
    target.tlOrderdetailHead = null;
    target.slOrderdetail = null;
    target.rlOrderdetailBottom = null;
    target.tvOrderdetailNodata = null;
    target.integraldeduction = null;
    target.tv_integralavailable = null;
    target.tv_already = null;
    target.tv_deductible = null;
    target.tv_orderdetail_freight = null;
    target.rl_Deductible = null;
    target.rl_Deductible2 = null;
    target.iv_loading = null;
    target.ll_loading = null;
    target.tv_remind = null;
    target.checkBoxagree = null;
    target.checkBoxasome = null;
    target.recording_hint = null;
    target.failureGoodsLayout = null;
    target.failureName = null;
    target.failureGoodsListView = null;

    // Detaches the seven listeners, each of which captured the final target, so the views no
    // longer reach the activity through them.
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
  }
}
