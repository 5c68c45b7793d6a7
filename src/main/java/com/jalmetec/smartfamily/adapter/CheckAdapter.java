/*
 * Shows a list of strings in a RecyclerView, one row per entry, and reports taps on a row's layout
 * to an optional listener together with the row's current position. The caller's list drives
 * getItemCount, and changes to it appear only after the adapter is notified.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHoder>{
    public CheckAdapter(ArrayList<String> list) {
        this.list = list;
    }

    /**
     * Kept as passed in and must not be null, since getItemCount reads its size.
     */
    private ArrayList<String> list;
    private OnItemClick onItemClick;

    @NonNull
    @Override
    public CheckViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_parament,null);
        return new CheckViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  final CheckViewHoder holder, final int i) {
        String s = list.get(i);
        holder.textView.setText(s);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick!=null){
                    // The layout position is read at click time instead of using i, so the index
                    // reported stays right after rows move without a rebind.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClick.onitemClick(v,layoutPosition);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's text and tappable layout, looked up once when the row is created.
     */
    static class CheckViewHoder extends RecyclerView.ViewHolder{
        public TextView textView;
        public LinearLayout linearLayout;
        public CheckViewHoder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.tv_num);
            linearLayout=itemView.findViewById(R.id.layot);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface  OnItemClick{
        void onitemClick(View view,int position);
    }
}
