/*
 * Shows each string of a fixed names array as one list row, with the row count equal to the array
 * length.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

/**
 * 类描述：三个界面通用 的预约列表里面的名字
 */

public class YuyueLVAdapter extends BaseAdapter {
    private String[] names;

    public YuyueLVAdapter(String[] names) {
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId both return the position itself, not the name at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_yueyue_list_item);
        TextView tvName = holder.getView(R.id.tv_yuyue_name);
        tvName.setText(names[position]);
        return holder.getConvertView();
    }
}
