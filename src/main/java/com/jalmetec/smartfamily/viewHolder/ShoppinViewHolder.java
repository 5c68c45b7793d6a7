package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * Caches every view of one product cell so binding never searches the layout. These are the image,
 * the title, the text views tv_weight, tv_jiage, tv_Yjiage, tv_xiaolaing and giftpoints, the
 * llayouut layout, and the return-coupon and sold-out images. The adapter is expected to show or
 * hide the two badge images per item.
 */
public class ShoppinViewHolder extends RecyclerView.ViewHolder {
    public ImageView iv_shop;
    public TextView title, tv_weight, tv_jiage, tv_Yjiage, tv_xiaolaing;
    public TextView giftpoints;
    public LinearLayout llayouut;
    public ImageView ivReturnCoupon;
    public ImageView ivSaleOut;

    public ShoppinViewHolder(View itemView) {
        super(itemView);
        iv_shop = (ImageView) itemView.findViewById(R.id.iv_shop);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_weight = (TextView) itemView.findViewById(R.id.tv_weight);
        tv_jiage = (TextView) itemView.findViewById(R.id.tv_jiage);
        // The layout id here has a double underscore (tv__yuanjia), unlike the field name; both
        // must match the layout or the field stays null.
        tv_Yjiage = (TextView) itemView.findViewById(R.id.tv__yuanjia);
        tv_xiaolaing = (TextView) itemView.findViewById(R.id.tv_xiaolaing);
        llayouut = (LinearLayout) itemView.findViewById(R.id.ll);
        giftpoints = (TextView) itemView.findViewById(R.id.tv_giftpoints);
        ivReturnCoupon = (ImageView) itemView.findViewById(R.id.iv_return_coupon);
        ivSaleOut = (ImageView) itemView.findViewById(R.id.iv_sale_out);
    }
}
