/*
 * Shows a list of button labels as TextViews in a RecyclerView. The last list index is drawn as a
 * green + tile that asks the host to show a dialog, instead of showing its own label. The other
 * positions show their label and report taps with their position. Only positions above 4 also
 * report long presses. Each holder saves the layout's default background and text colors when it
 * is created, so a holder that last showed the + tile can be switched back to a normal button.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

/**
 * Infrared Button Adapter
 *
 */

public class InfraRedButtonAdapter extends RecyclerView.Adapter<InfraRedButtonAdapter.InfraRedButtonViewHolder> {

    /**
     * Receives taps, the add-dialog request and long presses; all of these are wired in
     * onBindViewHolder.
     */
    private OnitemLintenr onitemLintenr;
    private ArrayList<String> list = new ArrayList<String>();
    private Context context;

    public InfraRedButtonAdapter(Context context,ArrayList<String> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public InfraRedButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.infraredbutton_item, null, false);
        return new InfraRedButtonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final InfraRedButtonViewHolder holder, final int position) {
            // The long-press listener is cleared first because a recycled holder may come from a
            // position above 4, and the + tile and the first five buttons must not keep it.
            holder.info.setOnLongClickListener(null);
            //当集合的大小为最后一项是设置成"+"添加图标
            if(position==list.size()-1) {
                // The string at the last index is never shown: with 7 strings, positions 0 to 5
                // show their text and position 6 becomes the + tile.
                holder.info.setBackgroundResource(R.mipmap.basezimu);
                holder.info.setText("+");
                holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onitemLintenr != null) {
                            onitemLintenr.OnItemShowDialog();
                        }
                    }
                });
            }else if (position<list.size()) {
                String s = list.get(position);
                // Restores the colors saved in the holder, undoing the + styling if this holder
                // showed the tile before.
                holder.info.setBackgroundDrawable(holder.defaultBackground);
                holder.info.setTextColor(holder.defaultTextColors);
                holder.info.setText(s);
                //设置点击事件
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onitemLintenr != null) {
                            // A tap passes the position captured when the button was bound, while
                            // a long press below reads getLayoutPosition at the moment of the
                            // press.
                            onitemLintenr.OnItemClick(holder.info, position);
                        }
                    }
                });
                //得到上面5个默认的....  防止他们的name被更改
                if(position>4){
                    //对每一项按钮设置监听事件
                    holder.info.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int layoutPosition = holder.getLayoutPosition();
                            //第几个长按了
                            onitemLintenr.OnItemLong(holder.info,layoutPosition);
                            return true;
                        }
                    });
                }
            }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        //点击事件
        void OnItemClick(View v, int position);

        //弹出Dialog
        void OnItemShowDialog();
        //长按事件
        void OnItemLong(View v, int position);

    }

    static class InfraRedButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView info;
        private android.graphics.drawable.Drawable defaultBackground;
        /**
         * Saved once from the freshly inflated layout, before any bind changes it.
         */
        private android.content.res.ColorStateList defaultTextColors;

        public InfraRedButtonViewHolder(View view) {
            super(view);
            info = (TextView) view.findViewById(R.id.info);
            defaultBackground = info.getBackground();
            defaultTextColors = info.getTextColors();
        }
    }
}
