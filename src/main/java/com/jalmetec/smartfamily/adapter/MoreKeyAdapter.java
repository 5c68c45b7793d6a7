/*
 * Renders a RecyclerView of key labels as text cells. The last entry is always drawn as a green
 * "+" add cell instead of its text. Ordinary cells report clicks with their index, and cells from
 * index 7 on also report long presses; the add cell asks the listener to show a dialog. The holder
 * records each cell's default background and text colours so a recycled view can be reset after
 * serving as the add cell.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class MoreKeyAdapter extends RecyclerView.Adapter<MoreKeyAdapter.MoreKeyViewHolder> {

    /**
     * The empty default is replaced in the constructor, so getItemCount and binding read the list
     * that was passed in.
     */
    private ArrayList<String> list = new ArrayList<>();
    private OnitemLintenr onitemLintenr;
    private Context context;

    public MoreKeyAdapter(Context context,ArrayList<String> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public MoreKeyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.infraredbutton_item, null, false);
        return new MoreKeyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MoreKeyViewHolder holder, final int i) {

        // The last position is the add cell whatever string it holds; for a list of 10, position 9
        // shows "+".
        if(i==list.size()-1){
            holder.info.setBackgroundResource(R.mipmap.basezimu);
            holder.info.setText("+");
            holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
            // Cleared so that a recycled view carrying a long-press listener cannot trigger it on
            // the add cell.
            holder.info.setOnLongClickListener(null);
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onitemLintenr != null){
                        onitemLintenr.OnItemShowDialog();
                    }
                }
            });
        }else if(i<list.size()){
            String s = list.get(i);
            holder.info.setText(s);
            // Restores the defaults captured in the holder, undoing the add cell's background and
            // green text if this view showed it before.
            holder.info.setBackgroundDrawable(holder.defaultBackground);
            holder.info.setTextColor(holder.defaultTextColors);
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onitemLintenr != null){
                        // Reports the index fixed at bind time, while the long press below reads
                        // the layout position at press time.
                        onitemLintenr.OnItemClick(holder.info,i);
                    }
                }
            });
            // Only positions 7 and above get a long press. In a list of 10, positions 0 to 6 have
            // none, 7 and 8 do, and 9 is the add cell.
            if(i>6){
                holder.info.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int layoutPosition = holder.getLayoutPosition();
                        onitemLintenr.OnItemLong(holder.info,layoutPosition);
                        return true;
                    }
                });
            } else {
                // Cleared explicitly because a recycled view may still carry a long-press listener
                // from a higher position.
                holder.info.setOnLongClickListener(null);
            }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MoreKeyViewHolder extends RecyclerView.ViewHolder{
        public TextView info;
        private Drawable defaultBackground;
        private ColorStateList defaultTextColors;
        public MoreKeyViewHolder(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.info);
            // Captured once from the freshly inflated layout, before any bind changes them.
            defaultBackground = info.getBackground();
            defaultTextColors = info.getTextColors();
        }
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr){
        this.onitemLintenr=onitemLintenr;
    }

    public interface OnitemLintenr{
        void OnItemClick(View view,int pos);
        void OnItemShowDialog();
        void OnItemLong(View view,int pos);
    }
}
