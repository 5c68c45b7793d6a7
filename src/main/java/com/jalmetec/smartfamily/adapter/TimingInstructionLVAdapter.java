/*
 * Shows each device command's name in a ListView row of lv_timinginstruction_item, reusing rows
 * through ViewHolder.get. getItem and getItemId both return the position itself, so a click
 * handler gets an index into the constructor's list, not the command object.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class TimingInstructionLVAdapter extends BaseAdapter {

    private List<DeviceModelCMDList> cmdLists;

    public TimingInstructionLVAdapter(List<DeviceModelCMDList> childCommandList) {
        // Kept by reference; getCount reads its size on every call.
        this.cmdLists = childCommandList;
    }

    @Override
    public int getCount() {
        return cmdLists.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceModelCMDList deviceModelCMDList = cmdLists.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_timinginstruction_item);

        TextView tv_item_name = viewHolder.getView(R.id.tv_item_name);
        tv_item_name.setText(deviceModelCMDList.getName());
        return viewHolder.getConvertView();
    }
}
