/*
 * Lists gateways by name in a RecyclerView and reports row clicks, with the current position, to
 * an ItemClick callback. Data comes in through setMagData, which only swaps the list reference, so
 * rows change only after the caller notifies the adapter.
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
import com.jalmetec.smartfamily.bean.CloudMagerBean;

import java.util.List;

public class LntercomAdapter extends RecyclerView.Adapter<LntercomAdapter.LntercomViewHolder> {

    /**
     * Null until setMagData is called; getItemCount then reports 0, so no row is bound.
     */
    private List<CloudMagerBean> magerBeans;
    private ItemClick itemClick;
    private int type;
    @Override
    public LntercomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lntercom_item, null);
        return new LntercomViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final LntercomViewHolder holder, int i) {
        String name = null;
        if(magerBeans!=null){
            CloudMagerBean cloudMagerBean = magerBeans.get(i);
            name = cloudMagerBean.getGatewayName();
            holder.textname.setText(name);
        }
        // The click is taken on the row's RelativeLayout, and the position is read when clicked so
        // it matches the current layout.
        holder.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClick!=null){
                    int pos = holder.getLayoutPosition();
                    itemClick.ClickItem(holder.relayout,pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(magerBeans!=null){
            return magerBeans.size();
        }
        return 0;
    }

    /**
     * Does not call notifyDataSetChanged; without a notify afterwards the RecyclerView keeps
     * showing the old rows.
     */
    public void setMagData(List<CloudMagerBean> magerBeanList){
        this.magerBeans = magerBeanList;
    }
    public void setType(int type){
        this.type=type;
    }
    static class LntercomViewHolder extends RecyclerView.ViewHolder{
        public TextView textname;
        public RelativeLayout relayout;
        public ImageView img_type;
        public LntercomViewHolder(View itemView) {
            super(itemView);
            relayout = itemView.findViewById(R.id.relayout);
            img_type = itemView.findViewById(R.id.img_type);
            textname = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * The callback gets the row layout view and its layout position.
     */
    public interface ItemClick{
        void ClickItem(View view,int pos);
    }
    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }
}
