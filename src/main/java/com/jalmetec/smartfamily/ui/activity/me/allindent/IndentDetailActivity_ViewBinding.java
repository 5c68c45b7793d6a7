/*
 * Looks up each widget of the order-detail screen by resource id and stores it in the matching
 * field of an IndentDetailActivity, and clears those fields again in unbind. The one-argument
 * constructor searches the activity's window decor view, so the activity's layout must already be
 * set when the binding is created. The two-argument constructor accepts any root view. Each lookup
 * throws if its id is absent, or if the typed form finds a view of another class, and the quoted
 * field description names the field in the error. unbind may run only once per instance.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeListView;

public class IndentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Points at the activity so unbind can reach its fields; it becomes null in unbind, which is how
   * a second unbind call is detected.
   */
  private IndentDetailActivity target;

  @UiThread
  public IndentDetailActivity_ViewBinding(IndentDetailActivity target) {
    // The decor view is the root of the whole window, so it contains the views inflated by
    // setContentView; creating the binding before the content is set makes the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndentDetailActivity_ViewBinding(IndentDetailActivity target, View source) {
    this.target = target;

    // Each typed lookup also casts to the given class, so changing a widget's type in the layout
    // without changing the field fails here at run time rather than at compile time.
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_name, "field 'tv_Name'", TextView.class);
    target.tv_Phone = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_phone, "field 'tv_Phone'", TextView.class);
    target.tv_Shippingaddress = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_shippingaddress, "field 'tv_Shippingaddress'", TextView.class);
    target.lv_List = Utils.findRequiredViewAsType(source, R.id.lv_indentdetail_list, "field 'lv_List'", HomeListView.class);
    target.tv_Delivery = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_delivery, "field 'tv_Delivery'", TextView.class);
    target.tv_Goodsnum = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_goodsnum, "field 'tv_Goodsnum'", TextView.class);
    target.tv_Totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_totalmoney, "field 'tv_Totalmoney'", TextView.class);
    target.tv_Invoice = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_invoice, "field 'tv_Invoice'", TextView.class);
    target.tv_Liuyan = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_liuyan, "field 'tv_Liuyan'", TextView.class);
    target.tv_Youhui = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_youhui, "field 'tv_Youhui'", TextView.class);
    target.tv_Paymoney = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_paymoney, "field 'tv_Paymoney'", TextView.class);
    // Unlike most lookups, this one and lineWuLiu below are untyped, so any view class under these
    // ids satisfies them.
    target.wuliuLine = Utils.findRequiredView(source, R.id.wuliu_line, "field 'wuliuLine'");
    target.tv_Wuliu = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_wuliu, "field 'tv_Wuliu'", TextView.class);
    target.tv_Wuliutime = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_wuliutime, "field 'tv_Wuliutime'", TextView.class);
    target.rlWuliu = Utils.findRequiredViewAsType(source, R.id.rl_wuliu, "field 'rlWuliu'", RelativeLayout.class);
    target.tv_reducecredits = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_reducecredits, "field 'tv_reducecredits'", TextView.class);
    target.tv_addcredits = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_addcredits, "field 'tv_addcredits'", TextView.class);
    // Field names do not track ids one to one: tv_indentnum binds the id ending in _value, while
    // tvIndentdetaiNum further down binds the id ending in _num, so check the id itself when
    // editing a line.
    target.tv_indentnum = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_value, "field 'tv_indentnum'", TextView.class);
    target.tv_paytime = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_timevalue, "field 'tv_paytime'", TextView.class);
    target.tv_sendway = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_way, "field 'tv_sendway'", TextView.class);
    target.tv_wuliucompany = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_wuliu_company, "field 'tv_wuliucompany'", TextView.class);
    target.tv_wuliucompanyname = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_company_name, "field 'tv_wuliucompanyname'", TextView.class);
    target.tv_mailnum = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_mail_num, "field 'tv_mailnum'", TextView.class);
    target.tv_mailvalue = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_mail_value, "field 'tv_mailvalue'", TextView.class);
    // These two ids have no tv_indentdetail prefix; they are looked up in the same root as the
    // rest.
    target.tv_copy1 = Utils.findRequiredViewAsType(source, R.id.copy1, "field 'tv_copy1'", TextView.class);
    target.tv_copy2 = Utils.findRequiredViewAsType(source, R.id.copy2, "field 'tv_copy2'", TextView.class);
    target.tvIndentdetaiNum = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_num, "field 'tvIndentdetaiNum'", TextView.class);
    target.tvIndentdetailTime = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_time, "field 'tvIndentdetailTime'", TextView.class);
    target.tvIndentdetailSend = Utils.findRequiredViewAsType(source, R.id.tv_indentdetail_send, "field 'tvIndentdetailSend'", TextView.class);
    target.dingDanLayout = Utils.findRequiredViewAsType(source, R.id.ding_dan_layout, "field 'dingDanLayout'", LinearLayout.class);
    target.zhiFuLayout = Utils.findRequiredViewAsType(source, R.id.zhi_fu_layout, "field 'zhiFuLayout'", LinearLayout.class);
    target.peiSongLayout = Utils.findRequiredViewAsType(source, R.id.pei_song_layout, "field 'peiSongLayout'", LinearLayout.class);
    target.wuLiuLayout = Utils.findRequiredViewAsType(source, R.id.wu_liu_layout, "field 'wuLiuLayout'", LinearLayout.class);
    target.kuaiDiLayout = Utils.findRequiredViewAsType(source, R.id.kuai_di_layout, "field 'kuaiDiLayout'", LinearLayout.class);
    // The second untyped lookup, alongside wuliuLine; both fields are plain Views.
    target.lineWuLiu = Utils.findRequiredView(source, R.id.line_wu_liu, "field 'lineWuLiu'");
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear the activity's fields after the instance has dropped its own reference.
    IndentDetailActivity target = this.target;
    // A second unbind on the same instance ends here with an exception instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding the old
    // view tree; a newly bound field needs a line in both places.
    target.tv_Name = null;
    target.tv_Phone = null;
    target.tv_Shippingaddress = null;
    target.lv_List = null;
    target.tv_Delivery = null;
    target.tv_Goodsnum = null;
    target.tv_Totalmoney = null;
    target.tv_Invoice = null;
    target.tv_Liuyan = null;
    target.tv_Youhui = null;
    target.tv_Paymoney = null;
    target.wuliuLine = null;
    target.tv_Wuliu = null;
    target.tv_Wuliutime = null;
    target.rlWuliu = null;
    target.tv_reducecredits = null;
    target.tv_addcredits = null;
    target.tv_indentnum = null;
    target.tv_paytime = null;
    target.tv_sendway = null;
    target.tv_wuliucompany = null;
    target.tv_wuliucompanyname = null;
    target.tv_mailnum = null;
    target.tv_mailvalue = null;
    target.tv_copy1 = null;
    target.tv_copy2 = null;
    target.tvIndentdetaiNum = null;
    target.tvIndentdetailTime = null;
    target.tvIndentdetailSend = null;
    target.dingDanLayout = null;
    target.zhiFuLayout = null;
    target.peiSongLayout = null;
    target.wuLiuLayout = null;
    target.kuaiDiLayout = null;
    target.lineWuLiu = null;
    target.payType = null;
  }
}
