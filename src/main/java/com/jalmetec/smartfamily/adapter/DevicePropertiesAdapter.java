/*
 * Shows a list of attribute strings, one per row, and reports a tap on a row's layout, with its
 * position, to an OnitemLintenr. Rows are inflated with the Context given to the constructor. The
 * list is held directly, so getItemCount follows its current size.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class DevicePropertiesAdapter extends RecyclerView.Adapter<DevicePropertiesAdapter.DevicePropertiesViewHolder> {

    private Context context;
    private ArrayList<String> list;

    public DevicePropertiesAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DevicePropertiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_device_properties, null);
        return new DevicePropertiesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DevicePropertiesViewHolder holder, int position) {
        String s = list.get(position);
        holder.attr.setText(s);
       // The listener is checked when a row is bound, so it must be set before binding. Rows bound
       // while it is null get no click handler, and a reused holder keeps any handler it was given
       // earlier.
       if (onitemLintenr != null){
           holder.linearLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Reads the position from getLayoutPosition at tap time rather than using the
                   // position value from binding.
                   int pos = holder.getLayoutPosition();
                   onitemLintenr.OnItemClick(holder.linearLayout , pos);
               }
           });
       }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //自定义一个监听接口
    public interface OnitemLintenr{
        void OnItemClick(View view , int position);
    }
    //自定义的监听类对象
    public OnitemLintenr onitemLintenr;
    //给自定义的监听设置值
    public void setOnitemLintenr(OnitemLintenr onitemLintenr){
        this.onitemLintenr = onitemLintenr;
    }

    static class DevicePropertiesViewHolder extends RecyclerView.ViewHolder {
        public TextView attr;
        public RelativeLayout linearLayout;

        public DevicePropertiesViewHolder(View view) {
            super(view);
            attr = (TextView) view.findViewById(R.id.tv_attr);
            linearLayout = (RelativeLayout)view.findViewById(R.id.layout);
        }
    }
}
