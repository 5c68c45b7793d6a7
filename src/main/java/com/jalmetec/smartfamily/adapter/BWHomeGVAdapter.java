/*
 * Supplies a fixed grid of nine module tiles, each with an icon and a localized label. The labels
 * are read from string resources through the application context when the adapter is created. The
 * icons come from a parallel array of mipmap ids, and getView picks both by the same grid index.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

/**
 * 种类模块的GV adapter
 */

public class BWHomeGVAdapter extends BaseAdapter {

    /**
     * Index i here labels the tile whose icon is image[i], so both arrays hold nine entries and
     * must keep the same order. The strings are resolved once at construction.
     */
    private String[] moduleNames = {MyApp.getMycontext().getString(R.string.control), MyApp.getMycontext().getString(R.string.scene), MyApp.getMycontext().getString(R.string.linkage),
            MyApp.getMycontext().getString(R.string.timing), MyApp.getMycontext().getString(R.string.security),
            MyApp.getMycontext().getString(R.string.door_lock), MyApp.getMycontext().getString(R.string.environment),
            MyApp.getMycontext().getString(R.string.videos),MyApp.getMycontext().getString(R.string.peephole)};
    /**
     * Drawable ids in the same order as moduleNames.
     */
    private int[] image = {R.mipmap.hand, R.mipmap.scene, R.mipmap.linkage1,R.mipmap.timer,
            R.mipmap.safe, R.mipmap.door, R.mipmap.environment, R.mipmap.video,
            R.mipmap.cat_eye};

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView,
                parent, i, R.layout.bwgv_home_item);
        ImageView iv_item_icon = holder.getView(R.id.iv_item_icon);
        TextView tv_item_modulename = holder.getView(R.id.tv_item_modulename);
        // The icon is set as the view's background, not as its image source.
        iv_item_icon.setBackgroundResource(image[i]);
        tv_item_modulename.setText(moduleNames[i]);
        return holder.getConvertView();
    }

    @Override
    public int getCount() {
        // Tied to the nine entries in each array, so adding a tile means growing both arrays and
        // this count together, or getView indexes past the end.
        return 9;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId carry no data, so clicks have to be resolved by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


}
