/*
 * Shows image folders in a ListView, each row with the folder's first image, its name and its
 * image count, read from one map per row. getView inflates a row only when no convert view is
 * given and stores an ImgViewHolder in its tag. On reuse it reads the holder back from that tag.
 * The first image is loaded from a local file through Glide.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ImgListAdapter extends BaseAdapter {
    /**
     * Each map is read with the keys "folder_name", "img_count" and "img_path", all holding
     * strings.
     */
    List<HashMap<String, String>> listData;

    public ImgListAdapter(List<HashMap<String, String>> listData) {
        this.listData = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        if (listData == null)
            return 0;
        return listData.size();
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
        ImgViewHolder holder;
        // The tag set here is what makes the cast in the else branch hold for views this method
        // returned.
        if (convertView == null) {
            convertView = View.inflate(Utils.getContext(), R.layout.img_list_item,
                    null);
            holder = new ImgViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImgViewHolder) convertView.getTag();
        }
        holder.vFolderName.setText(listData.get(position).get("folder_name"));
        holder.vImgCount.setText(listData.get(position).get("img_count"));
        // The thumbnail is sized to half of Variable.WIDTH each way and centre-cropped, e.g. 540
        // by 540 for a width of 1080. Nothing goes to Glide's disk cache, and the add icon shows
        // while loading and on failure.
        Glide.with(Utils.getContext()).load(new File(listData.get(position).get("img_path")))
                .override(Variable.WIDTH / 2, Variable.WIDTH / 2).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.ic_jia)
                .error(R.mipmap.ic_jia)
                .into(holder.vFirstImgview);
        return convertView;
    }

    /**
     * Keeps the row's three views so reuse skips findViewById.
     */
    private class ImgViewHolder {
        View rootView;
        ImageView vFirstImgview;
        TextView  vFolderName;
        TextView vImgCount;

        ImgViewHolder(View rootView) {
            this.rootView = rootView;
            this.vFirstImgview = (ImageView) rootView.findViewById(R.id.filephoto_imgview);
            this.vFolderName = (TextView) rootView.findViewById(R.id.filename_textview);
            this.vImgCount = (TextView) rootView.findViewById(R.id.filecount_textview);

        }
    }
}
