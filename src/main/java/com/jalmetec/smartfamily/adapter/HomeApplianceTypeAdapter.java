/*
 * Shows a fixed set of eight appliance types in a RecyclerView, each an icon and a label, with no
 * outside data. getItemCount comes from the icon array, and onBindViewHolder picks the icon and
 * label by position. Taps on the icon go to a listener registered through setOnitemLintenr, along
 * with the holder's current layout position.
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

/**
 * 家电种类
 */
public class HomeApplianceTypeAdapter extends RecyclerView.Adapter<HomeApplianceTypeAdapter.HomeApplianceTypeViewHoler>{


    //home_appliance
    private int[] imgs = new int[]{
            R.mipmap.ktiao,
            R.mipmap.ktiao,
            R.mipmap.zdinyi,
            R.mipmap.bofangqi_lv,
            R.mipmap.touyingyi_yuan,
            R.mipmap.dshi,
            R.mipmap.jidinhe,
            R.mipmap.zdinyi
    };

    @Override
    public HomeApplianceTypeViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice, null , false);
        HomeApplianceTypeViewHoler viewHoler = new HomeApplianceTypeViewHoler(view);

        return viewHoler;
    }

    @Override
    public void onBindViewHolder(final HomeApplianceTypeViewHoler holder, int position) {
        // Position picks both the icon index and the label. Positions 0 and 1 share one icon
        // resource and 2 and 7 share another, while their labels differ. Only positions 0 to 7 are
        // handled, matching the eight entries that getItemCount reports.
        if (position == 0){
            holder.imgview.setImageResource(imgs[0]);
            holder.textView.setText("单体空调");
        }else if (position == 1){
            holder.imgview.setImageResource(imgs[1]);
            holder.textView.setText("中央空调");
        }else if (position == 2){
            holder.imgview.setImageResource(imgs[2]);
            holder.textView.setText("温控器");
        }else if (position == 3){
            holder.imgview.setImageResource(imgs[3]);
            holder.textView.setText("DVD/VCD/CD");
        }else if (position == 4){
            holder.imgview.setImageResource(imgs[4]);
            holder.textView.setText("投影仪");
        }else if (position == 5){
            holder.imgview.setImageResource(imgs[5]);
            holder.textView.setText("电视");
        }else if (position == 6){
            holder.imgview.setImageResource(imgs[6]);
            holder.textView.setText("机顶盒");
        }else if (position == 7){
            holder.imgview.setImageResource(imgs[7]);
            holder.textView.setText("自定义");
        }

        // Each bind sets a new listener, replacing the one from the holder's earlier use. The null
        // check on the item listener runs at tap time, so a listener set after binding still gets
        // the taps.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemLintenr != null){
                    // The view passed on is the holder's relative layout, not the tapped icon, and
                    // the position is read at tap time.
                    final int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.relativeLayout,layoutPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always eight, the icon array's length. Adding a type needs both a new array entry and a
        // new branch in onBindViewHolder.
        return imgs.length;
    }
    static class HomeApplianceTypeViewHoler extends RecyclerView.ViewHolder{

        public ImageView imgview;
        private TextView textView;
        private RelativeLayout relativeLayout;

        public HomeApplianceTypeViewHoler(View view) {
            super(view);

            imgview = view.findViewById(R.id.img);
            textView = view.findViewById(R.id.tv_name);
            relativeLayout = view.findViewById(R.id.mrlyout);
        }
    }

    private OnitemLintenr onitemLintenr;

    /**
     * Callback for taps; position is the layout position, 0 to 7.
     */
    public interface OnitemLintenr{
        void OnItemClick(View view,int position);
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr){
        this.onitemLintenr = onitemLintenr;
    }

}
