/*
 * Shows one text row per entry, taken either from a string array or from a list of reservation
 * resources, whose names are shown. The constructor chosen decides which source the adapter uses,
 * and the other field stays null.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class ConferencetimeLVAdapter extends BaseAdapter {
    private String[] times;
    private List<ReservationResouceBean> resouceBeans;

    public ConferencetimeLVAdapter(String[] times) {
        this.times = times;
    }

    public ConferencetimeLVAdapter(List<ReservationResouceBean> resouceBeans) {
        this.resouceBeans = resouceBeans;
    }

    @Override
    public int getCount() {
        // The array takes precedence when it is set, and with neither source the list is empty.
        if (times != null) {
            return times.length;
        } else if (resouceBeans != null) {
            return resouceBeans.size();
        }
        return 0;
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
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_conferencetime_item);
        TextView tv_item_time = (TextView) holder.getView(R.id.tv_item_time);
        if (times != null) {
            tv_item_time.setText(times[position]);
        }
        // This runs after the array branch, so if both fields were set the resource name would be
        // the visible text.
        if (resouceBeans != null) {
            tv_item_time.setText(resouceBeans.get(position).getResourceName());
        }
        return holder.getConvertView();
    }
}
