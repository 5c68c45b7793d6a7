/*
 * Lists door-open log entries, with each row showing the gateway name, the content text and the
 * time it happened. Data arrives only through addData, which swaps in the whole list and redraws,
 * and until then the adapter reports no rows. Row taps are forwarded with their layout position to
 * an AdapterLintenr if one is set.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.OpenDoorLogBean;

import java.util.ArrayList;

public class OpenRecordAdapter extends RecyclerView.Adapter<OpenRecordAdapter.OpenRecordViewHolder>  {

    /**
     * Null until addData is first called.
     */
    private ArrayList<OpenDoorLogBean> datalist;
    public AdapterLintenr adapterLintenr ;

    @Override
    public OpenRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_record_item,null);
        OpenRecordViewHolder viewHolder= new OpenRecordViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final OpenRecordViewHolder holder, int position) {
        final OpenDoorLogBean data=datalist.get(position);
       String gateWayName=data.getGatewayName();
        String content=data.getContent();
        String time=data.getHappenTime();
        holder.tv_name.setText(gateWayName);
        holder.tv_tikouji.setText(content);
        holder.tv__time.setText(time);

        holder.my_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so the listener can be set before or after rows are
                // bound.
                if (adapterLintenr!=null){
                    int layoutPosition = holder.getLayoutPosition();
                    adapterLintenr.OnItemClick(v,layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows before any data has been supplied, instead of failing.
        if (datalist == null)
            return 0;
        return datalist.size();
    }

    /**
     * Replaces the list instead of appending to it and redraws every row; passing null empties the
     * view.
     */
    public void addData(ArrayList<OpenDoorLogBean> params){
        datalist = params;
        notifyDataSetChanged();
    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    static class OpenRecordViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;//网关名称
        public TextView tv_tikouji;//内容
        public TextView tv__time;//发生时间
        public RelativeLayout my_relayout;
        public OpenRecordViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tikouji = itemView.findViewById(R.id.tv_tikouji);
            tv__time = itemView.findViewById(R.id.tv__time);
            my_relayout = itemView.findViewById(R.id.my_relayout);
        }
    }

}
