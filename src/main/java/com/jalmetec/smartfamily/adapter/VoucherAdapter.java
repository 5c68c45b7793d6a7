/*
 * Shows vouchers in a RecyclerView of item_voucher rows and reports a tap on a row's layout to a
 * ReceiveListener. Data arrives through adddata, which replaces the list reference, and until then
 * getItemCount returns 0. onBindViewHolder reads each bean's nested coupon object for background,
 * description and type. It then sets the label, icon, figure and visibility per type, with the
 * same rules and discount formatting as TicketLVAdapter.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.VoucherBean;

import java.util.ArrayList;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    /**
     * Null until adddata is called; getItemCount guards against that, so onBindViewHolder is
     * reached only for positions of a set list.
     */
    private ArrayList<VoucherBean> voucherBeans;
    private Context context;
    private ReceiveListener receiveListener;

    /**
     * The context is kept for the Glide loads in onBindViewHolder; data and listener come later
     * through adddata and setReceiveListener.
     */
    public VoucherAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VoucherViewHolder holder = null;
        // Inflated with a null parent, so the item root's layout_ parameters are not applied from
        // the RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, null, false);
        holder = new VoucherViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        VoucherBean voucherBean = voucherBeans.get(position);
        // Every bean must carry a coupon object; a null one throws NullPointerException on the
        // next line.
        VoucherBean.CouponVoBean couponVo = voucherBean.getCouponVo();
        String backgroundPic = couponVo.getBackgroundPic();
        int couponType = couponVo.getCouponType();

        // The relative path is appended to a fixed host prefix and loaded asynchronously with the
        // adapter's stored context.
        Glide.with(context).load("https://images.example:48888" + backgroundPic).into(holder.myimgview1);
        holder.tv_ticketitem_message.setText(couponVo.getCouponInformation());

        //flags:0:满减 1：物品兑换 2：折扣  3：定额
        if (couponType == 0) {
            // Appending "" makes the balance a String whatever its type, so setText takes the
            // CharSequence overload.
            holder.tv_ticketitem_moneynum.setText(couponVo.getCouponBlances() + "");
            holder.tv_ticketitem_tianneng.setText("满减天能券");
            holder.discount.setVisibility(View.GONE);
            holder.tv_ticketitem_money.setVisibility(View.VISIBLE);
            holder.myimgview2.setImageResource(R.drawable.im_q_mjyhq);
        } else if (couponType == 1) {
            holder.tv_ticketitem_tianneng.setText("购物兑换卷");
            holder.tv_ticketitem_moneynum.setText("");
            holder.discount.setVisibility(View.GONE);
            holder.tv_ticketitem_money.setVisibility(View.GONE);
            holder.myimgview2.setImageResource(R.drawable.im_q_gwdhq);
        } else if (couponType == 2) {
            holder.tv_ticketitem_tianneng.setText("折扣天能券");
            holder.myimgview2.setImageResource(R.drawable.im_q_zkyhq);
            // A missing discount skips the figure and the suffix; the money label is made
            // INVISIBLE either way, keeping its space.
            if (couponVo.getDiscount() != null) {
                String discountNum = couponVo.getDiscount();
                if (discountNum.indexOf(".") != -1) {
                    float num = Float.parseFloat(discountNum);
                    // A fraction is scaled by 10 and a trailing ".0" is dropped: "0.8" →
                    // 8.0 → "8.0" → "8". A whole value is scaled as an int: "1" → "10".
                    // Non-numeric text throws NumberFormatException.
                    float disnumber = num * 10;
                    String disnum = disnumber + "";
                    // Otherwise a value such as 8.5 keeps its decimal and is shown from the float
                    // directly, which gives the same text as disnum.
                    if (disnum.endsWith(".0")) {
                        String substring = disnum.substring(0, disnum.length() - 2);
                        holder.tv_ticketitem_moneynum.setText(substring + "");
                    } else {
                        holder.tv_ticketitem_moneynum.setText(disnumber + "");
                    }

                } else {
                    int num = Integer.parseInt(discountNum);
                    int disnum = num * 10;
                    holder.tv_ticketitem_moneynum.setText(disnum + "");
                }
                holder.discount.setVisibility(View.VISIBLE);
            }
            holder.tv_ticketitem_money.setVisibility(View.INVISIBLE);
        } else if (couponType == 3) {
            holder.myimgview2.setImageResource(R.drawable.im_q_deyhq);
            holder.tv_ticketitem_tianneng.setText("定额天能券");
            holder.tv_ticketitem_moneynum.setText(couponVo.getCouponBlances() + "");
            holder.discount.setVisibility(View.GONE);
            holder.tv_ticketitem_money.setVisibility(View.VISIBLE);
        }

        // Set on each bind; the position is read at tap time, and the tapped row layout itself is
        // passed as the view.
        holder.rl_ticketitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (receiveListener!=null){
                    int layoutPosition = holder.getLayoutPosition();
                    receiveListener.Receive(view,layoutPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guards the time before adddata has supplied a list.
        if (voucherBeans == null) {
            return 0;
        }
        return voucherBeans.size();
    }

    public interface ReceiveListener {
        void Receive(View v, int postion);
    }

    static class VoucherViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_ticketitem;
        public ImageView myimgview1;
        public ImageView myimgview2;
        public TextView discount;
        public TextView tv_ticketitem_moneynum;
        public TextView tv_ticketitem_money;
        public TextView tv_ticketitem_tianneng;
        public TextView tv_ticketitem_message;
        public TextView tv_Receive;

        public VoucherViewHolder(View inflate) {
            super(inflate);
            rl_ticketitem = (RelativeLayout) inflate.findViewById(R.id.rl_ticketitem);
            myimgview1 = (ImageView) inflate.findViewById(R.id.myimgview1);
            myimgview2 = (ImageView) inflate.findViewById(R.id.myimgview2);
            discount = (TextView) inflate.findViewById(R.id.tv_discount);
            tv_ticketitem_moneynum = (TextView) inflate.findViewById(R.id.tv_tickets_moneynum);
            tv_ticketitem_money = (TextView) inflate.findViewById(R.id.tv_ticketitem_money);
            tv_ticketitem_tianneng = (TextView) inflate.findViewById(R.id.tv_ticketitem_tianneng);
            tv_ticketitem_message = (TextView) inflate.findViewById(R.id.tv_ticketitem_message);
            tv_Receive = (TextView) inflate.findViewById(R.id.tv_Receive);
        }
    }

    /**
     * Only swaps the list reference; the caller calls notifyDataSetChanged afterwards for the
     * RecyclerView to show the new rows.
     */
    public void adddata(ArrayList<VoucherBean> beans) {
        this.voucherBeans = beans;

    }

    /**
     * May be set after binding, since the click handler checks for null only at tap time.
     */
    public void setReceiveListener(ReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }


}
