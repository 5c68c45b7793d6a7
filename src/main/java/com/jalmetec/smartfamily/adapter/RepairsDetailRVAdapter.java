/*
 * Shows a list of repair photos in a RecyclerView. Each string in the list is a server-relative
 * path that onBindViewHolder appends to a fixed host prefix and hands to Glide, which shows a
 * placeholder image if loading fails. The click listener is handed to each holder when the holder
 * is created, so setOnRepairsPhotoItemClickListener must be called before the list is first laid
 * out.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.onRepairsPhotoItemListener;
import com.jalmetec.smartfamily.viewHolder.RepairsRVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RepairsDetailRVAdapter extends RecyclerView.Adapter<RepairsRVViewHolder>{
    private List<String> dataList;
    private Context context;
    public onRepairsPhotoItemListener myListener;

    /**
     * A null photo list becomes an empty one, so getItemCount returns 0 instead of throwing. A
     * non-null list is kept by reference, so later changes to it show after a notify call.
     */
    public RepairsDetailRVAdapter(Context context,List<String> photoList){
        if (photoList==null){
            this.dataList=new ArrayList<>();
        }else {
            this.dataList=photoList;
        }
        this.context=context;
    }

    @Override
    public RepairsRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutID= R.layout.repairs_rv_item;
        View itemView=LayoutInflater.from(parent.getContext()).inflate(layoutID,parent,false);
        RepairsRVViewHolder holder=new RepairsRVViewHolder(itemView,myListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RepairsRVViewHolder holder, int position) {
        String url="https://www.app-server.example:48888"+dataList.get(position);
        Glide.with(context).load(url).error(R.mipmap.im_zhanwei02).into(holder.imags);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnRepairsPhotoItemClickListener(onRepairsPhotoItemListener listener){
        myListener=listener;
    }
}
