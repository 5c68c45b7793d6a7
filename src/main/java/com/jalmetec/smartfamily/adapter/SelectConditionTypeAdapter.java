/*
 * Shows a fixed list of four condition types, each a drawable from imgs paired by index with a
 * title from strings. Taps on an item's card go to an optional ClickItem callback along with the
 * item's current position.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class SelectConditionTypeAdapter extends RecyclerView.Adapter<SelectConditionTypeAdapter.SelectConditionTypeViewHolder> {
    /**
     * 图片
     */
    private int []imgs=new int[]{R.mipmap.wendu0,R.mipmap.shidu0,R.mipmap.pm1,R.mipmap.jiaquan0};
    /**
     * 图片对应标题
     */
    private String []strings=new String[]{"温度","湿度","PM2.5","甲醛"};

    @NonNull
    @Override
    public SelectConditionTypeViewHolder  onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        // Inflated without a parent, so the root layout params from the item XML are not applied.
        View  itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_condition_type, null, false);
        SelectConditionTypeViewHolder viewHolder=new SelectConditionTypeViewHolder(itemView);




        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectConditionTypeViewHolder holder, int position) {
                // imgs and strings are parallel arrays indexed by position, so both must keep the
                // same length and order. getItemCount uses imgs, and a shorter strings array would
                // throw ArrayIndexOutOfBoundsException.
                holder.img_type.setImageResource(imgs[position]);
                holder.tv_type.setText(strings[position]);
        holder.cv_message_safe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickItem is read at tap time, so setClickItem works whether it is called before
                // or after binding. The position comes from getLayoutPosition at the moment of the
                // tap.
                if (clickItem != null) {
                    int position = holder.getLayoutPosition();
                    clickItem.itemCilck(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }

    static class SelectConditionTypeViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_type;
        public TextView tv_type;
        public CardView cv_message_safe;
        public SelectConditionTypeViewHolder(View itemView) {
            super(itemView);
            img_type=(ImageView) itemView.findViewById(R.id.img_type);
            tv_type=(TextView)itemView.findViewById(R.id.tv_type);
            cv_message_safe=(CardView)itemView.findViewById(R.id.cv_message_safe);
        }
    }
    public interface ClickItem{
        void itemCilck(View view, int position);
    }
    public ClickItem clickItem;
    public void setClickItem(ClickItem clickItem){
        this.clickItem=clickItem;
    }
}
