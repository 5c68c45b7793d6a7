/*
 * Fills a ListView with coupon rows from a list of beans, one ticket_list_item per entry, reusing
 * rows through ViewHolder.get. For each row, getView loads the background image, formats the
 * validity range and shows the coupon text. It then picks a label, a type icon and which figure
 * views are visible from the coupon type. Last, it colours the texts and sets a status word from
 * the fragmenttag given at construction. That tag is fixed for the adapter's life, so one adapter
 * shows coupons of one status: usable (0), used (1) or expired (2), going by the status words set.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.TiannengTicketLVItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class TicketLVAdapter extends BaseAdapter {

    /**
     * Held by reference and read on every getCount and getView call, so edits to the caller's list
     * show after notifyDataSetChanged.
     */
    List<TiannengTicketLVItemBean> dataList;
    /**
     * Chooses the colour scheme and status word in getView; a value other than 0, 1 or 2 matches
     * no case, so the colours and status text stay as the layout set them.
     */
    private int fragmenttag = -1;



    public TicketLVAdapter(List<TiannengTicketLVItemBean> dataList ,int fragmenttag) {
        this.dataList = dataList;
        this.fragmenttag = fragmenttag;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or distinct id is exposed (getItemId is always 0), so row data is reached
        // only by indexing dataList with the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TiannengTicketLVItemBean ticketLVItemBean = dataList.get(position);
        // Gives a holder over either a new inflation of ticket_list_item or the recycled
        // convertView; each view below is looked up through it by id.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.ticket_list_item);

        /*图片资源布局*/
        RelativeLayout rl_tickets = viewHolder.getView(R.id.rl_ticketitem);

        String backgroundPic = ticketLVItemBean.getBackgroundPic();

        ImageView myimgview1 = viewHolder.getView(R.id.myimgview1);
        ImageView myimgview2 = viewHolder.getView(R.id.myimgview2);
        // The bean's relative path is appended to a fixed host prefix and Glide loads it
        // asynchronously into myimgview1, while myimgview2 gets a bundled icon per coupon type
        // below.
        Glide.with(parent.getContext()).load("https://images.example:48888"+backgroundPic).into(myimgview1);

        TextView discount = viewHolder.getView(R.id.tv_discount);
        TextView moneynum = viewHolder.getView(R.id.tv_tickets_moneynum);
        TextView tv_money = viewHolder.getView(R.id.tv_ticketitem_money);
        TextView tv_tianneng = viewHolder.getView(R.id.tv_ticketitem_tianneng);
        TextView tv_ticketitem_time = viewHolder.getView(R.id.tv_ticketitem_time);
        TextView tv_ticketitem_message = viewHolder.getView(R.id.tv_ticketitem_message);
        TextView tv_ticketitem_type = viewHolder.getView(R.id.tv_ticketitem_type);

        String couponBeginTime = ticketLVItemBean.getCouponBeginTime();
        String couponEndTime = ticketLVItemBean.getCouponEndTime();
        // Keeps the first ten characters of each time string; a shorter string throws
        // StringIndexOutOfBoundsException and a null one throws NullPointerException.
        String BeginTime = couponBeginTime.substring(0,10);
        String endTime = couponEndTime.substring(0,10);

        // Hyphens inside each date become dots, and the two dates are joined by one hyphen, so the
        // only hyphen left separates start from end.
        tv_ticketitem_time.setText(BeginTime.replace("-",".")+"-"+endTime.replace("-","."));

        int flags = ticketLVItemBean.getCouponType();
        String couponInformation = ticketLVItemBean.getCouponInformation();
        tv_ticketitem_message.setText(couponInformation);

        //flags:0:满减 1：物品兑换 2：折扣  3：定额
        if (flags == 0){
            // Types 0 and 3 show the balance with the money label visible and the discount suffix
            // GONE; they differ only in icon and label.
            moneynum.setText(ticketLVItemBean.getCouponBlances());
            tv_tianneng.setText("满减天能券");
            discount.setVisibility(View.GONE);
            tv_money.setVisibility(View.VISIBLE);
            myimgview2.setImageResource(R.drawable.im_q_mjyhq);
        }else if (flags == 1){
            tv_tianneng.setText("购物兑换卷");
            // The exchange type shows no figure, and both the money label and the discount suffix
            // are GONE, so they take no space.
            moneynum.setText("");
            discount.setVisibility(View.GONE);
            tv_money.setVisibility(View.GONE);
            myimgview2.setImageResource(R.drawable.im_q_gwdhq);

        }else if (flags == 2){
            tv_tianneng.setText("折扣天能券");
            myimgview2.setImageResource(R.drawable.im_q_zkyhq);
            // The figure and discount suffix are set only when a discount string is present;
            // tv_money is made INVISIBLE either way, so it keeps its space, unlike GONE.
            if (ticketLVItemBean.getDiscount() != null) {
                String discountText = ticketLVItemBean.getDiscount();
                if (discountText.indexOf(".") != -1) {
                    // A fraction is scaled by 10 and a trailing ".0" is cut: "0.8" → 8.0
                    // → "8.0" → "8", "0.85" → "8.5". A whole number is scaled as an int: "1" → "10". Non-numeric
                    // text throws NumberFormatException.
                    float discountNum = Float.parseFloat(discountText) * 10;
                    String value = discountNum + "";

                    // Float.toString puts a dot in every finite value, so this branch is the one
                    // taken for real input; a value such as "8.5" keeps its decimal, and only a
                    // trailing ".0" is cut.
                    if (value.indexOf(".") != -1){
                        String substring = value.endsWith(".0") ? value.substring(0, value.length() - 2) : value;
                        moneynum.setText(substring + "");
                    }else {
                        moneynum.setText(discountNum + "");
                    }
                } else {
                    moneynum.setText(Integer.parseInt(discountText) * 10 + "");
                }
                discount.setVisibility(View.VISIBLE);
            }
            tv_money.setVisibility(View.INVISIBLE);
        } else if (flags == 3){
            myimgview2.setImageResource(R.drawable.im_q_deyhq);
            tv_tianneng.setText("定额天能券");
            moneynum.setText(ticketLVItemBean.getCouponBlances());
            discount.setVisibility(View.GONE);
            tv_money.setVisibility(View.VISIBLE);
        }

        // Tag 0 uses white text with a Myblue status, while tags 1 and 2 share one greyed scheme
        // and differ only in the status word.
        switch (fragmenttag){
            case 0:
                moneynum.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                tv_tianneng.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                tv_ticketitem_message.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                tv_ticketitem_type.setTextColor(parent.getContext().getResources().getColor(R.color.Myblue));
                tv_money.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                tv_ticketitem_type.setText("可使用");
                break;
            case 1:
                moneynum.setTextColor(parent.getContext().getResources().getColor(R.color.color_ccFFFFFF));
                tv_tianneng.setTextColor(parent.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_message.setTextColor(parent.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_type.setTextColor(parent.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_money.setTextColor(parent.getContext().getResources().getColor(R.color.color_ccFFFFFF));
                tv_ticketitem_type.setText("已使用");
                break;
            case 2:
                moneynum.setTextColor(parent.getContext().getResources().getColor(R.color.color_ccFFFFFF));
                tv_tianneng.setTextColor(parent.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_message.setTextColor(parent.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_type.setTextColor(parent.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_money.setTextColor(parent.getContext().getResources().getColor(R.color.color_ccFFFFFF));
                tv_ticketitem_type.setText("已过期");
                break;
        }

        // Returns the recycled or newly inflated row that the holder wraps.
        return viewHolder.getConvertView();
    }
}
