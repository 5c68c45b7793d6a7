/*
 * A popup that lists channel names in a ListView and sets the list's width to its widest row. The
 * constructor inflates the layout and uses a SimpleAdapter over channelData to bind each map's
 * "name" entry to the row's text view. setList fills that shared list, attaches the item-click
 * handler and resizes the list. getItemText reads a name back by position.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoChannelPopupWindow extends PopupWindow {
    ListView channelListView;
    ArrayList<HashMap<String, Object>> channelData = new ArrayList<HashMap<String, Object>>();
    SimpleAdapter channelListViewAdapter;
    Context context;

    public VideoChannelPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popup_video_channel_select, null);
        this.setContentView(view);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);

        channelListView = (ListView) view.findViewById(R.id.listVideoChannel);
        channelListViewAdapter = new SimpleAdapter(context, channelData, R.layout.video_channel_item, new String[] { "name" }, new int[] { R.id.channelName });
        channelListView.setAdapter(channelListViewAdapter);
        channelListViewAdapter.notifyDataSetChanged();
    }

    /**
     * New names are added after any existing entries without clearing them, so calling this twice
     * shows both lists. An empty list makes the loop below leave the width at 0.
     */
    public void setList(List<String> namelist, AdapterView.OnItemClickListener onItemClickListener) {
        for (int i = 0; i < namelist.size(); i++) {
            HashMap<String, Object> channel = new HashMap<String, Object>();
            channel.put("name", namelist.get(i));
            channelData.add(channel);
        }
        channelListViewAdapter.notifyDataSetChanged();
        channelListView.setOnItemClickListener(onItemClickListener);

        int totalWidth = 0;
        for (int i = 0; i < channelListViewAdapter.getCount(); i++) {
            View mView = channelListViewAdapter.getView(i, null, channelListView);
            // A measure spec of 0 means UNSPECIFIED with no size limit, so each row reports its
            // natural width. For example, rows measuring 120, 200 and 80 pixels give totalWidth
            // 200.
            mView.measure(0, 0);
            if (mView.getMeasuredWidth() > totalWidth) {
                totalWidth = mView.getMeasuredWidth();
            }
        }

        ViewGroup.LayoutParams params = channelListView.getLayoutParams();
        params.width = totalWidth;
        channelListView.setLayoutParams(params);
    }

    /**
     * Returns null for any position outside 0 to size minus 1 instead of throwing.
     */
    public String getItemText(int positon) {
        if (positon >= 0 && positon < channelData.size()) {
            HashMap<String, Object> item = channelData.get(positon);
            if (item != null) {
                return (String) item.get("name");
            }
        }
        return null;
    }
}
