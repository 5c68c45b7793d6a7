/*
 * Backs a ListView of music names, with each row from ViewHolder.get and one text view showing the
 * string at that index. Callers fill the list with addAll and empty it with clearData. Neither
 * call notifies the list view, so notifyDataSetChanged has to follow for the change to be drawn.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐的adapter
 */

public class BMusicLVAdapter extends BaseAdapter {
    private List<String> list = new ArrayList();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index rather than the name, so getItem hands back an Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        String musicname = list.get(i);
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView,
                parent, i, R.layout.lv_bmusic_item);
        TextView tv_musicName = holder.getView(R.id.tv_item_musicname);
        tv_musicName.setText(musicname);
        return holder.getConvertView();
    }

    public void addAll(List<String> list) {
        // Appends to the current names rather than replacing them; call clearData first to swap
        // the contents.
        this.list.addAll(list);
    }

    public void clearData() {
        list.clear();
    }

    public int getListSize() {
        // Same value as getCount, for callers that only hold the adapter.
        return list.size();
    }
}
