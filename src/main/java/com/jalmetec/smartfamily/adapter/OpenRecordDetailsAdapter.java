/*
 * Displays at most one image, the screenshot for a door-open record, loaded from a URL with Glide.
 * The URL set by addFile alone decides the row count: one row when it is non-empty and none
 * otherwise.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;

/**
 * @Description：开门记录详情
 */
public class OpenRecordDetailsAdapter extends RecyclerView.Adapter<OpenRecordDetailsAdapter.OpenRecordDetailsViewHolder>  {
    private String url;
    private Context context;
    public OpenRecordDetailsAdapter(Context context) {
        this.context=context;
    }

    @Override
    public OpenRecordDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.openrecorddetails_item,null);
        OpenRecordDetailsViewHolder viewHolder= new OpenRecordDetailsViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OpenRecordDetailsViewHolder holder, int position) {

        // Every position loads the same URL, and position 0 is the only one that exists.
        Glide.with(context).load(url).into(holder.imgScreenshot);

    }

    @Override
    public int getItemCount() {
        if (TextUtils.isEmpty(url)){
            return 0;
        }
        return 1;
    }

    /**
     * Does not notify the adapter, so the caller must call notifyDataSetChanged or set the URL
     * before the list is first laid out for the change to show.
     */
    public void addFile( String url){
        this.url=url;
    }

    static class OpenRecordDetailsViewHolder extends RecyclerView.ViewHolder {
       public ImageView imgScreenshot;
        public OpenRecordDetailsViewHolder(View itemView) {
            super(itemView);
            imgScreenshot = itemView.findViewById(R.id.img_screenshot);

        }
    }
}
