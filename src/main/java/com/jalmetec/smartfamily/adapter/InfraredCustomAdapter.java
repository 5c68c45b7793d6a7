/*
 * Shows InfraRedBean names as buttons in a RecyclerView, followed by one extra green + tile past
 * the end of the data that asks the host to show a dialog. Each data button reports taps with its
 * bound position and long presses with its current layout position; the + tile only requests the
 * dialog. Each holder saves the layout's default background and text colors when it is created, so
 * a holder that last showed the + tile can be switched back to a normal button.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.InfraRedBean;

import java.util.ArrayList;

/**
 * Infrared Button Adapter
 *
 */

public class InfraredCustomAdapter extends RecyclerView.Adapter<InfraredCustomAdapter.InfraredCustomViewHolder> {

    private OnitemLintenr onitemLintenr;
    /**
     * Replaced by the constructor argument, so the initial empty list is used only until
     * construction finishes.
     */
    private ArrayList<InfraRedBean> list = new ArrayList<InfraRedBean>();
    private Context context;

    public InfraredCustomAdapter(Context context,ArrayList<InfraRedBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public InfraredCustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.infraredbutton_item, null, false);
        return new InfraredCustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final InfraredCustomViewHolder holder, final int position) {
            //当集合的大小为最后一项是设置成"+"添加图标
            if(position==list.size()) {
                holder.info.setBackgroundResource(R.mipmap.basezimu);
                holder.info.setText("+");
                holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
                // Only the tile clears the long-press listener; every data button gets one below,
                // so a recycled tile holder loses it and a recycled data holder regains it.
                holder.info.setOnLongClickListener(null);
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onitemLintenr != null) {
                            onitemLintenr.OnItemShowDialog();
                        }
                    }
                });
            }else if (position<list.size()) {
                String name = list.get(position).getName();
                // Restores the colors saved in the holder, undoing the + styling if this holder
                // showed the tile before.
                holder.info.setBackgroundDrawable(holder.defaultBackground);
                holder.info.setTextColor(holder.defaultTextColors);
                holder.info.setText(name);
                //设置点击事件
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onitemLintenr != null) {
                            onitemLintenr.OnItemClick(holder.info, position);
                        }
                    }
                });
                    //对每一项按钮设置监听事件
                    holder.info.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Reads the holder's current layout position at the moment of the
                            // press rather than the position captured at bind time.
                            int layoutPosition = holder.getLayoutPosition();
                            //第几个长按了
                            onitemLintenr.OnItemLong(holder.info,layoutPosition);
                            return true;
                        }
                    });
            }
    }


    @Override
    public int getItemCount() {
        // One extra slot for the trailing + tile, so an empty list still shows the tile alone.
        return list.size()+1;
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

    static class InfraredCustomViewHolder extends RecyclerView.ViewHolder {
        public TextView info;
        private android.graphics.drawable.Drawable defaultBackground;
        private android.content.res.ColorStateList defaultTextColors;

        public InfraredCustomViewHolder(View view) {
            super(view);
            info = (TextView) view.findViewById(R.id.info);
            defaultBackground = info.getBackground();
            defaultTextColors = info.getTextColors();
        }
    }
}
