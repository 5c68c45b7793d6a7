/*
 * Shows a fixed list of eight rows, each inflated from lv_pp_my_item with no data bound to it;
 * getItem and getItemId both return the position.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

public class PPMyLVAdapter extends BaseAdapter {


    @Override
    public int getCount() {
        return 8;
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
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_pp_my_item);

        return holder.getConvertView();
    }
}
