/*
 * Lists devices in a ListView, one lv_vedio_item row per bean showing equipment name and
 * instructions. The row at currentPosition is highlighted in Myblue, and every other row is black.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceEquipmentInfoVoSetBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class VedioLVAdapter extends BaseAdapter {

    private List<DeviceEquipmentInfoVoSetBean> beans;
    /**
     * Index of the highlighted row, 0 by default, so the first row starts highlighted;
     * setCurrentPosition only stores the value, so visible rows recolour only after
     * notifyDataSetChanged.
     */
    private  int currentPosition = 0;

    public VedioLVAdapter(List<DeviceEquipmentInfoVoSetBean> beans) {
        this.beans = beans;
    }

    public  void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceEquipmentInfoVoSetBean deviceEquipmentInfoVoSetBean = beans.get(position);
        Context context = parent.getContext();
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, position, R.layout.lv_vedio_item);
        TextView tv_item_name = viewHolder.getView(R.id.tv_item_name);
        TextView tv_item_address = viewHolder.getView(R.id.tv_item_address);

        tv_item_name.setText(deviceEquipmentInfoVoSetBean.getEquipmentName());
        tv_item_address.setText(deviceEquipmentInfoVoSetBean.getEquipmentInstructions());

        // Both branches set a colour, so a recycled row never keeps the highlight of the position
        // it showed before.
        if (currentPosition == position) {
            tv_item_name.setTextColor(context.getResources().getColor(R.color.Myblue));
        } else {
            tv_item_name.setTextColor(context.getResources().getColor(R.color.black));
        }
        return viewHolder.getConvertView();
    }
}
