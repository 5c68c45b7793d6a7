/*
 * Lists residential addresses in a RecyclerView, one community_switching_item row per bean. Each
 * address is split on the ▶ separator. The first part goes to tv_community, and the remaining
 * parts are joined with no separator into tv_unit. The holder also finds an unbinding button and a
 * row layout, but this adapter attaches no listener to them.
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
import com.jalmetec.smartfamily.bean.ResidentialTwoBean;

import java.util.ArrayList;

public class UnCommunityAdapter extends RecyclerView.Adapter<UnCommunityAdapter.UnCommunityViewHolder>{

   private ArrayList<ResidentialTwoBean> list;
   /**
    * Scratch text shared across binds: onBindViewHolder appends to it and resets it to empty after
    * setting tv_unit, so each bind must start with it empty.
    */
   private String content = "";
    public UnCommunityAdapter(ArrayList<ResidentialTwoBean> list){
        this.list = list;
    }

    @NonNull
    @Override
    public UnCommunityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UnCommunityViewHolder holder =null;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_switching_item, parent, false);
        holder = new UnCommunityViewHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UnCommunityViewHolder holder, int position) {

        ResidentialTwoBean twoBean = list.get(position);
        String address1 = twoBean.getAddress();
        // Example: "A▶B▶C" gives "A" in tv_community and "BC" in tv_unit; an address with no ▶
        // gives the whole text as community and an empty unit.
        String[] split = address1.split("▶");
        holder.tv_community.setText(split[0]);
        for (int i = 1; i < split.length; i++) {
            content+=split[i];
        }
        holder.tv_unit.setText(content);
        content = "";

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class UnCommunityViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_community,tv_unit;
        public Button btn_Unbundling;
        public RelativeLayout relativeLayout;

        public UnCommunityViewHolder(View itemView) {
            super(itemView);
            tv_community  = itemView.findViewById(R.id.tv_community);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            relativeLayout = itemView.findViewById(R.id.mRelativelayout);
            btn_Unbundling = itemView.findViewById(R.id.bt_Unbundling);
        }
    }
}
