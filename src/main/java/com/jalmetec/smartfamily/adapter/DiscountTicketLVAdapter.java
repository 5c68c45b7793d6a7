/*
 * Fills each row of a coupon list on the coupon-picking screen and returns the chosen coupon to
 * the screen that opened it. getView reads one bean and sets the row's type label, icon, amount or
 * discount, description and validity range, then wires the row's check box. Checking a box packs
 * the coupon's amount, id, type and relation id into an Intent. It then sets that Intent as the
 * activity's result with result code 5 and finishes the activity, so one check ends the selection.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DiscountTicketLVITemBean;
import com.jalmetec.smartfamily.ui.activity.home.commodity.DiscountTicketActivity;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

/**
 * 订单卡券优惠适配器
 */
public class DiscountTicketLVAdapter extends BaseAdapter {
    /**
     * Backing list. getCount reads its size and getView indexes it directly, so it must not be
     * null.
     */
    private List<DiscountTicketLVITemBean> dataList;
    /**
     * The activity that receives the result and is finished as soon as a coupon is checked.
     */
    private DiscountTicketActivity discountTicketActivity;
    /**
     * Result code handed to setResult; the screen that started DiscountTicketActivity must compare
     * against 5 to read the extras.
     */
    public static final int ORDERDETAIL_TICKETS_RESULTCODE = 5 ;

    public DiscountTicketLVAdapter(List<DiscountTicketLVITemBean> dataList, DiscountTicketActivity discountTicketActivity) {
        this.dataList = dataList;
        this.discountTicketActivity = discountTicketActivity;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        DiscountTicketLVITemBean bean = dataList.get(position);
        final int couponType = bean.getCouponType();
        // Captured here for the "relationCouponId" extra. The listener calls the same getter again
        // for "userRelationId", so both extras carry the same value.
        final int relationCouponId = bean.getUserRelationId();
        // The row view comes from the shared ViewHolder helper with the discountticket_lv_item
        // layout, and every child view below is looked up through it.
        final ViewHolder virtualViewHolder = ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, position, R.layout.discountticket_lv_item);
        String backgroundPic = bean.getBackgroundPic();
        TextView moneyNum = (TextView) virtualViewHolder.getView(R.id.tv_tickets_moneynum);
        TextView time = (TextView) virtualViewHolder.getView(R.id.tv_tickets_time);
        TextView message = (TextView) virtualViewHolder.getView(R.id.tv_tickets_message);
        TextView type = (TextView) virtualViewHolder.getView(R.id.type);
        TextView ticketitem_money = (TextView) virtualViewHolder.getView(R.id.tv_ticketitem_money);
        TextView tv_discount = (TextView) virtualViewHolder.getView(R.id.tv_discount);
        ImageView myimgview1 = (ImageView) virtualViewHolder.getView(R.id.myimgview1);
        ImageView myimgview2 = (ImageView) virtualViewHolder.getView(R.id.myimgview2);
        //加载图片
        Glide.with(viewGroup.getContext()).load("https://img.example:48888" + backgroundPic).into(myimgview1);
        // Only the type 0 and type 3 branches assign this, so for the other coupon types the
        // "moneyNum" extra keeps its initial value.
        String s ="";
        // The coupon type picks the layout. Type 0 (full reduction) shows "¥" and the balance, 1
        // (exchange) hides the amount, 2 (discount) shows a converted rate, and 3 (fixed amount)
        // shows "¥" and the balance. Any other value leaves these views untouched.
        if (couponType==0) {
            //满减券
            type.setText("满减云帆券");
            message.setText(bean.getCouponInformation());
             s = bean.getCouponBlances();
            moneyNum.setText(s);
            tv_discount.setVisibility(View.GONE);
            myimgview2.setImageResource(R.drawable.im_q_mjyhq);
            ticketitem_money.setVisibility(View.VISIBLE);
            ticketitem_money.setText("¥");
            moneyNum.setVisibility(View.VISIBLE);
        } else if (couponType == 1) {
            //购物兑换券
            type.setText("购物兑换券");
            myimgview2.setImageResource(R.drawable.im_q_gwdhq);
            ticketitem_money.setVisibility(View.INVISIBLE);
            moneyNum.setVisibility(View.INVISIBLE);
            tv_discount.setVisibility(View.GONE);
            moneyNum.setVisibility(View.INVISIBLE);
            message.setText(bean.getCouponInformation());
        } else if (couponType == 2) {
            //折扣券
            type.setText("折扣云帆券");
            // The discount string is multiplied by ten for display: "0.75" becomes 7.5 and shows
            // "7.5", and "0.5" becomes 5.0, whose trailing ".0" is cut so it shows "5". An integer
            // string such as "1" goes through Integer.parseInt and shows "10". A null or
            // non-numeric value throws here.
            String s1 = bean.getDiscount();
            if (s1.indexOf(".") != -1) {
                float temp = Float.parseFloat(s1) * 10;
                String s2 = temp + "";
                moneyNum.setText(temp * 10 + "");
                if (s2.endsWith(".0")) {
                    moneyNum.setText(s2.substring(0, s2.length() - 2) + "");
                } else {
                    moneyNum.setText(temp + "");
                }
            } else {
                moneyNum.setText(Integer.parseInt(s1) * 10 + "");
            }
            moneyNum.setVisibility(View.VISIBLE);
            ticketitem_money.setText("");
            // The discount suffix is visible only for type 2, and the currency symbol is cleared,
            // so the number reads as a rate rather than money.
            tv_discount.setVisibility(View.VISIBLE);
            ticketitem_money.setText("");
            myimgview2.setImageResource(R.drawable.im_q_zkyhq);
        } else if (couponType == 3) {
            //定额券
            type.setText("定额云帆券");
            moneyNum.setVisibility(View.VISIBLE);
            myimgview2.setImageResource(R.drawable.im_q_deyhq);
            ticketitem_money.setVisibility(View.VISIBLE);
            ticketitem_money.setText("¥");
            s = bean.getCouponBlances();
            moneyNum.setText(s);
            tv_discount.setVisibility(View.GONE);
        }
        // The description is set after the branches, so it also appears for coupon types that no
        // branch matched.
        message.setText(bean.getCouponInformation());
        CheckBox cb_tickets = (CheckBox) virtualViewHolder.getView(R.id.cb_tickets);
        //截取时间
        String couponBeginTime = bean.getCouponBeginTime().substring(0, 10);
        String couponEndTime = bean.getCouponEndTime().substring(0, 10);
        time.setText(couponBeginTime.replace("-", ".") + "-" + couponEndTime.replace("-", "."));

        // Copy for the listener: it holds the balance for types 0 and 3 and the empty string
        // otherwise.
        final String finalCouponBlances = s;
        //属于内部类,要实现外部变量需要final
        final String  id = bean.getId();
        // The listener is replaced on every getView call, so it always carries the values of the
        // position just bound.
        cb_tickets.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking acts; unchecking does nothing. Because the activity finishes right
                // after, at most one coupon is returned per visit.
                if (isChecked) {
                    //带回一个来自选中优惠卡券
                    Intent intent = new Intent();
                    //优惠金额
                    intent.putExtra("moneyNum", finalCouponBlances);
                    //卡券id
                    intent.putExtra("id", id);
                    //卡券类型
                    intent.putExtra("couponType", couponType +"");
                    intent.putExtra("userRelationId", bean.getUserRelationId() );
                    //说明是选中状态
                    intent.putExtra("isChoose",true);
                    //卡券id
                    intent.putExtra("relationCouponId",relationCouponId);
                    // After finish, result code 5 and this Intent reach the caller's
                    // onActivityResult.
                    discountTicketActivity.setResult(ORDERDETAIL_TICKETS_RESULTCODE, intent);
                    discountTicketActivity.finish();

                }
            }
        });

        return virtualViewHolder.getConvertView();
    }
}
