/*
 * Shows four fixed choice tiles in a RecyclerView, each with an icon from imgs and a hard-coded
 * label chosen by position, and reports taps on a tile's image to an optional listener. The item
 * count comes from the length of imgs, while labels come from the position branches in
 * onBindViewHolder, so the two must change together to add or remove a tile.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class TransparentYransmissionAdapter extends RecyclerView.Adapter<TransparentYransmissionAdapter.TransparentYransmissionViewHoler> {

    /**
     * Icons indexed by position; entries 0 and 1 use the same drawable, and the array length is
     * the item count.
     */
    private int [] imgs={R.mipmap.ktiao,R.mipmap.ktiao,R.mipmap.bjyinyue,R.mipmap.zdinyi};
    @Override
    public TransparentYransmissionViewHoler onCreateViewHolder(final ViewGroup parent, int viewType) {
       TransparentYransmissionViewHoler holder =null;
       // 获取layoutInflater
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        //获取item布局
        View inflate = layoutInflater.inflate(R.layout.item_choice, null, false);
        holder = new TransparentYransmissionViewHoler(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(final TransparentYransmissionViewHoler holder, int position) {
        if (position==0){
            holder.imgview.setImageResource(imgs[0]);
            holder.textView.setText("单体空调");
        }else if (position==1){
            holder.imgview.setImageResource(imgs[1]);
            holder.textView.setText("中央空调");
        }else if (position==2){
            holder.imgview.setImageResource(imgs[2]);
            holder.textView.setText("背景音乐");
        }else if (position==3){
            holder.imgview.setImageResource(imgs[3]);
            holder.textView.setText("自定义");
        }

        // A new listener is attached on each bind; it reads getLayoutPosition at tap time rather
        // than capturing position, so the index stays right after items move.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemLintenr != null) {
                    int pos = holder.getLayoutPosition();
                    // The row's RelativeLayout is passed as the view, not the ImageView that was
                    // tapped.
                    onitemLintenr.OnItemClick(holder.relativeLayout, pos);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }



    static class TransparentYransmissionViewHoler extends RecyclerView.ViewHolder{
        public ImageView imgview;
        private TextView textView;
        private  RelativeLayout relativeLayout;

        public TransparentYransmissionViewHoler(View itemView) {
            super(itemView);
            imgview = itemView.findViewById(R.id.img);
            textView = itemView.findViewById(R.id.tv_name);
            relativeLayout = itemView.findViewById(R.id.mrlyout);

        }
    }

    /**
     * Null until setOnitemLintenr is called; it is checked at tap time, so it may be set after the
     * rows are bound.
     */
    private OnitemLintenr onitemLintenr;

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr{
        void OnItemClick(View view,int position);
    }

}
