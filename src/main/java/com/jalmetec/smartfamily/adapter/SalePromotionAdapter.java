/*
 * Shows sale promotion cards in a RecyclerView, with card width set by how many promotions there
 * are and by the screen width taken from the activity's display. Each bind loads the card image
 * from a host-prefixed path or clears it, colours the title by activity type, and attaches a click
 * handler that reports the row's current position. The handler is attached only if
 * setOnitemLintenr was called before the row is bound.
 */
package com.jalmetec.smartfamily.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.SalePromotionBean;
import com.jalmetec.smartfamily.ui.activity.home.tswork.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class SalePromotionAdapter extends RecyclerView.Adapter<SalePromotionAdapter.SalePromotionViewHolder> {

    private Context context;
    private ArrayList<SalePromotionBean> list;
    private Activity activity;
    private SalePromotionViewHolder salePromotionViewHolder;

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    private OnitemLintenr onitemLintenr;

    public SalePromotionAdapter(Context context, Activity activity,List<SalePromotionBean> list) {
        super();
        this.context = context;
        this.activity = activity;
        // The cast requires an ArrayList, so any other List implementation throws
        // ClassCastException here.
        this.list = (ArrayList<SalePromotionBean>) list;

    }

    public SalePromotionViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.item_sale_promotion, null);
        salePromotionViewHolder=new SalePromotionViewHolder(inflate);

        return salePromotionViewHolder;
    }

    @Override
    public void onBindViewHolder(SalePromotionViewHolder holder, int position) {
        // A null list leaves the holder unbound.
        if (list==null){
            return;

        }
        final SalePromotionBean salePromotionBean=list.get(position);
        // With more than two items, each card is half the screen minus a sixteenth; with two or
        // fewer, it is exactly half. On a 1080-pixel-wide screen, integer division gives 1080/2 -
        // 1080/16 = 540 - 67 = 473 pixels, versus 540.
        if (list.size()>2){
            ViewGroup.LayoutParams layoutParams=holder.salePromotionLayout.getLayoutParams();
            layoutParams.width=getScreenWidth()/2-getScreenWidth()/16;
            holder.salePromotionLayout.setLayoutParams(layoutParams);
        }else {
            ViewGroup.LayoutParams layoutParams=holder.salePromotionLayout.getLayoutParams();
            layoutParams.width=getScreenWidth()/2;
            holder.salePromotionLayout.setLayoutParams(layoutParams);
        }

        // An empty or null path clears the image, so a recycled holder does not keep the
        // previous item's picture.
        if (!TextUtils.isEmpty(salePromotionBean.getHomeImageUrl())){
            holder.imageView.setImageURL("https://www.app-server.example:48888"+salePromotionBean.getHomeImageUrl());

        } else {
            holder.imageView.setImageDrawable(null);
        }
       setActivityTitleColor(holder, salePromotionBean);

        // The listener is checked at bind time, so rows bound before it was set get no click
        // handler until they are rebound.
        if(onitemLintenr!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current layout position rather than the bound position, so
                    // moved rows report where they are now.
                    int position =holder.getLayoutPosition();
                    //回调onitemLintenr的OnItemClick方法，并将itemView和position传出去
                    onitemLintenr.OnItemClick(holder.itemView,position);
                }
            });

        }

    }

    /**
     * Types 0 to 3 map to three colours, with 2 and 3 sharing color2. Any other type leaves the
     * title's current colour untouched.
     */
    private void setActivityTitleColor(SalePromotionViewHolder holder, SalePromotionBean salePromotionBean) {
        switch (salePromotionBean.getActivityType()){
            case 0:
                holder.title.setTextColor(context.getResources().getColor(R.color.color1));
                break;
            case 1:
                holder.title.setTextColor(context.getResources().getColor(R.color.color3));
                break;
            case 2:
                holder.title.setTextColor(context.getResources().getColor(R.color.color2));
                break;
            case 3:
                holder.title.setTextColor(context.getResources().getColor(R.color.color2));
                break;
            default:
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class SalePromotionViewHolder extends RecyclerView.ViewHolder{
        public MyImageView imageView;
        public TextView title;
        public TextView content;
        private LinearLayout salePromotionLayout;

        public SalePromotionViewHolder(View itemView) {
            super(itemView);
            salePromotionLayout=(LinearLayout)itemView.findViewById(R.id.ll_sale_promotion);
            title=(TextView)itemView.findViewById(R.id.tv_sale_title);
            // Fake bold makes the paint draw a thicker title stroke without needing a bold font.
            title.getPaint().setFakeBoldText(true);
            content=(TextView)itemView.findViewById(R.id.tv_sale_content);
            imageView=(MyImageView)itemView.findViewById(R.id.iv_product_image);
        }
    }
    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }



    /**
     * Returns the default display's width in pixels as reported to the activity's window manager.
     * It is called twice per bind.
     */
    public int getScreenWidth() {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point.x;
    }
}
