/*
 * Shows a list of strings as clickable names in a RecyclerView. Each name's click goes to the
 * ClickItem set through setClickItem, with the row's position at the moment of the click. With no
 * listener set, the click is ignored.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class AirBoxAdapter extends RecyclerView.Adapter<AirBoxAdapter.AirBoxViewHolder> {

    private ArrayList<String> list;

    public AirBoxAdapter(ArrayList<String> list) {
        this.list = list;
    }

    //返回条目
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public AirBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.air_box_item, null, false);
        return new AirBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AirBoxViewHolder holder, int position) {
        String string = list.get(position);
        holder.tv_name.setText(string);
        // Set again on every bind so a recycled holder does not keep its old row's listener. The
        // position comes from getLayoutPosition at click time.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    clickItem.itemClick(view, layoutPosition);
                }
            }
        });


    }


    static class AirBoxViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;

        public AirBoxViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }

    /*条目监听*/
    public interface ClickItem {
        void itemClick(View view, int position);
    }

    // 设置监听
    public ClickItem clickItem;

    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }
}
