/*
 * Feeds a home-screen GridView from parallel title and image arrays, and toggles a badge on one
 * cell's icon. getView fills each cell and remembers the icon view of position 7. setExpressCount
 * then binds a BadgeHelper to that remembered view once and switches the badge by count. It does
 * nothing until position 7 has been drawn at least once.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.BadgeHelper;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

/**
 * 首页Gridview
 */
public class HomeGvAdapter extends BaseAdapter {
    /**
     * Created on the first setExpressCount call that finds the remembered icon, then reused for
     * later calls.
     */
    private BadgeHelper badgeHelper;
    private String []titles;
    private int[]gv_imgs;
    private Context context;
    ImageView gv_images;

    public HomeGvAdapter(String[] titles, int[] gv_imgs, Context context) {
        this.titles = titles;
        this.gv_imgs = gv_imgs;
        this.context = context;

    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so gv_imgs needs at least as many entries for every
        // position to bind.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.item_grid_layout);
        ImageView viewById = viewHolder.getView(R.id.iv_icon);
        TextView viewById1 = viewHolder.getView(R.id.tv_name);
        viewById.setBackgroundResource(gv_imgs[position]);
        viewById1.setText(titles[position]);

        // With fewer than eight titles this is never set, and setExpressCount stays a no-op.
        if (position == 7) {
            gv_images = viewHolder.getView(R.id.iv_icon);
        }

        return viewHolder.getConvertView();
    }

    public void setExpressCount(int num){
        if (gv_images != null && context != null) {
            // The badge is bound once, to whichever icon was remembered at that moment.
            if (badgeHelper == null) {
                badgeHelper = new BadgeHelper(context)
                        .setBadgeType(0)
                        .setBadgeSize(200, 200)
                        .setBadgeOverlap(true, false);

                badgeHelper.bindToTargetView(gv_images);

            }
            // Only zero versus non-zero matters: a count of 5 and a count of 1 give the same badge
            // state.
            if (num == 0) {
                badgeHelper.setBadgeEnable(false);
            } else {
                badgeHelper.setBadgeEnable(true);
            }
        }

    }
}
