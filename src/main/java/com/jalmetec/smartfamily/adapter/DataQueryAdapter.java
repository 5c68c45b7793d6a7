/*
 * Shows a fixed two-row menu whose labels are set by position. Taps on a row's layout are passed
 * to a listener set through setAdapterLintenr.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

//数据查询的适配器
public class DataQueryAdapter extends RecyclerView.Adapter<DataQueryAdapter.DataQueryViewHolder> {

    //定义监听器的类对象
    private AdapterLintenr adapterLintenr;

    //设置监听器的方法
    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    @Override
    public DataQueryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dataquery_item, null);
        return new DataQueryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DataQueryViewHolder holder, int position) {
        // getItemCount returns 2, so only positions 0 and 1 are bound, and each gets one of the
        // two labels.
        if (position == 0) {
            holder.tvname.setText("呼叫记录");
        } else if (position == 1) {
            holder.tvname.setText("开门记录");
        }
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time and receives getAdapterPosition at that
                // moment. RecyclerView reports NO_POSITION (-1) while the row has no current
                // adapter position.
                if (adapterLintenr != null) {
                    int pos = holder.getAdapterPosition();
                    adapterLintenr.OnItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Finds the label and the tappable layout once per created view.
     */
    static class DataQueryViewHolder extends RecyclerView.ViewHolder {
        public TextView tvname;
        public RelativeLayout relativeLayout;

        public DataQueryViewHolder(View view) {
            super(view);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relayout);
            tvname = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
