/*
 * Shows a list of strings in a RecyclerView, one name per row. Row clicks go to a ClickItem
 * callback with the current layout position. The list is given once in the constructor, and its
 * size drives getItemCount.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicListViewHodler> {

    private ArrayList<String> list;
    /**
     * Public, and also settable through setClickItem; while it is null, clicks are ignored.
     */
    public ClickItem clickItem;
    private Context context;

    public MusicListAdapter(Context context,ArrayList<String> list) {
        this.context=context;
        // Kept by reference; getItemCount and binding read it without a null check.
        this.list = list;
    }

    @Override
    public MusicListViewHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the context passed to the constructor rather than the parent's context.
        View inflate = LayoutInflater.from(context).inflate(R.layout.music_list_item, null);
        return new MusicListViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(final MusicListViewHodler holder, int i) {
        String s = list.get(i);
        holder.tvname.setText(s);
        // The whole row layout takes the click, and the position is read at click time so it
        // matches the current layout.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickItem!=null){
                    int pos = holder.getLayoutPosition();
                    clickItem.itemOclik(view,pos);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MusicListViewHodler extends RecyclerView.ViewHolder{
        public RelativeLayout layout;
        public TextView tvname;
        public MusicListViewHodler(View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tv_name);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public void setClickItem(ClickItem clickItem){
        this.clickItem = clickItem;
    }

    public interface ClickItem{
        void itemOclik(View view,int pos);
    }

}
