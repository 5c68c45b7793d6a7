/*
 * Shows one image per entry of a list of photo paths, using the shared ViewHolder helper to reuse
 * rows.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class ConferencePhotosLVAdapter extends BaseAdapter {

    private List<String> photos;

    public ConferencePhotosLVAdapter(List<String> photos) {

        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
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
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_conferencephotos_item);
        ImageView iv_conference_photo = (ImageView) holder.getView(R.id.iv_conference_photo);
        // Each stored path is concatenated directly after a fixed server base address with no
        // separator added. Glide loads the result and shows the im_zhanwei02 image if loading
        // fails.
        String url = "https://www.service-host.example:48888" + photos.get(position);
        Glide.with(parent.getContext()).load(url).error(R.mipmap.im_zhanwei02).into(iv_conference_photo);
        return holder.getConvertView();
    }
}
