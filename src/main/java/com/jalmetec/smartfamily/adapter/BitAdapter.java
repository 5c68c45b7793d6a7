/*
 * Lists strings in a RecyclerView, one per row in a text view, and reports taps to an optional
 * listener. Each bind puts a click handler on the row layout that reads the listener and the
 * current layout position only when tapped. Because of this, the listener can be set or replaced
 * after binding and still receives taps.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

/**
 * 数量字体
 */

public class BitAdapter extends RecyclerView.Adapter<BitAdapter.BitViewHolder>{
    private ArrayList<String> list;
    private OnItemClick onItemClick;
    public BitAdapter(ArrayList<String> list) {
        this.list=list;
    }

    @Override
    public BitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's root params are not taken from the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parament,null);
        return new BitViewHolder(view);
    }
   static  class  BitViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
     public LinearLayout linearLayout;
       public BitViewHolder(View itemView) {
           super(itemView);
           textView = (TextView) itemView.findViewById(R.id.tv_num);
           linearLayout = (LinearLayout) itemView.findViewById(R.id.layot);
       }
   }
    @Override
    public void onBindViewHolder(final BitViewHolder holder, int position) {
        String s = list.get(position);
        holder.textView.setText(s);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so taps made before any listener is set are ignored.
                if (onItemClick != null) {
                    // The layout position reflects where the row sits now, not where it was when
                    // bound.
                    final int layoutPosition = holder.getLayoutPosition();
                    onItemClick.onitemClick(v, layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public  interface  OnItemClick{
        void  onitemClick(View v,int postion);
    }
    /**
     * Can be called at any time, and passing null turns the taps off.
     */
    public  void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
}
