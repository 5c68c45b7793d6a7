/*
 * Lists residential addresses as swipeable rows, splitting each address into a community line and
 * a unit line. Each row's root is a SwipeMenuLayout set with setIos(true) and left swipe, and it
 * carries an unbind button. Taps on the row body go to the AdapterLintenr and taps on the unbind
 * button go to the onSwipeListener. Both listeners are optional, and each receives the row's
 * position read at tap time. The list is held as passed and drives getItemCount.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.ui.widget.SwipeMenuLayout;

import java.util.ArrayList;

public class CommunitySwitchingAdapter extends RecyclerView.Adapter<CommunitySwitchingAdapter.CommunitySwitchingViewHolder>{
    public CommunitySwitchingAdapter(ArrayList<ResidentialBean> list) {
        this.list = list;
    }

    public AdapterLintenr  adapterLintenr;
    /**
     * Scratch buffer for joining the unit parts of one address; onBindViewHolder empties it after
     * each use, so it holds nothing between binds.
     */
    private String content="";
    private onSwipeListener mOnSwipeListener;
    private ArrayList<ResidentialBean> list;
    @NonNull
    @Override
    public CommunitySwitchingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.community_switching_item,viewGroup,false);
        return new CommunitySwitchingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommunitySwitchingViewHolder holder, int i) {
        // The cast requires community_switching_item to have a SwipeMenuLayout as its root, or
        // binding throws ClassCastException.
        SwipeMenuLayout viewRoot = (SwipeMenuLayout) holder.itemView;
        viewRoot.setIos(true).setLeftSwipe(true);
        // the first part is the community, the rest is joined as the unit
        String residentialQuarter = list.get(i).getAddress();
        // Example: "Garden▶Block 3▶Room 101" gives community "Garden" and unit "Block 3Room 101",
        // joined with no separator; an address without ▶ gives an empty unit.
        String[] split = residentialQuarter.split("▶");
        holder.tv_community.setText(split[0]);
        for (int j = 1; j<split.length; j++){
            content+=split[j];
        }
        holder.tv_unit.setText(content);
        // Resetting here keeps the next bind from appending onto this row's unit text.
        content = "";

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterLintenr !=null){
                    int layoutPosition = holder.getLayoutPosition();
                    adapterLintenr.OnItemClick(v,layoutPosition);
                }
            }
        });

        holder.btn_Unbundling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    // Only the position is passed on; the adapter does not remove the entry from
                    // list itself.
                    mOnSwipeListener.onUnbundling(layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static  class CommunitySwitchingViewHolder extends RecyclerView.ViewHolder{
        public  TextView   tv_community;
        public TextView   tv_unit;
        public RelativeLayout relativeLayout;
        public Button btn_Unbundling;
        public CommunitySwitchingViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_community=itemView.findViewById(R.id.tv_community);
            tv_unit=itemView.findViewById(R.id.tv_unit);
            relativeLayout=itemView.findViewById(R.id.mRelativelayout);
            btn_Unbundling=itemView.findViewById(R.id.bt_Unbundling);
        }
    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }
    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
    /**
     * Callback for the unbind button, given the row's position at tap time.
     */
    public interface onSwipeListener {
        void onUnbundling(int position);
    }
}
