/*
 * Lists strings as tappable text buttons in a RecyclerView, and treats the last list entry as an
 * add button drawn with a "+" label, a fixed background and green text. Taps and long presses on
 * ordinary entries, and taps on the add entry, go to the single OnitemLintenr set through
 * setOnitemLintenr; the adapter itself never changes the list. Each holder records the text view's
 * original background and text colors when it is created. A holder that once showed the add entry
 * can then be restored when it is reused for an ordinary entry.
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

public class ConditionerAdapter extends RecyclerView.Adapter<ConditionerAdapter.InfraRedButtonViewHolder> {

    private OnitemLintenr onitemLintenr;
    private Context context;

    private ArrayList<String> list = new ArrayList<String>();

    public ConditionerAdapter(Context context, ArrayList<String> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public InfraRedButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.infraredbutton_item, null, false);
        return new InfraRedButtonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final InfraRedButtonViewHolder holder, final int position) {

        // 最后一项为添加按钮
        if (position == list.size() - 1) {
            // The string stored in the last slot is never shown; it only reserves the add entry's
            // position. For example, a list of three strings shows two text buttons and a "+".
            // Clearing the long-click listener stops a reused holder from keeping an ordinary
            // entry's long-press handler.
            holder.info.setBackgroundResource(R.mipmap.basezimu);
            holder.info.setText("+");
            holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
            holder.info.setOnLongClickListener(null);
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemLintenr != null) {
                        onitemLintenr.OnItemShowDialog();
                    }
                }
            });
        } else {
            // Restores the look saved in the holder, which undoes the add-entry style if this
            // holder was recycled from the last position.
            holder.info.setBackgroundDrawable(holder.defaultBackground);
            holder.info.setTextColor(holder.defaultTextColors);
            if (position < list.size()) {
                String bean = list.get(position);
                holder.info.setText(bean);
                // The click reports the position captured at bind time, whereas the long press
                // below asks the holder for its current layout position at the moment of the
                // press.
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onitemLintenr != null) {
                            onitemLintenr.OnItemClick(holder.info, position);

                        }
                    }
                });

                holder.info.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int pos = holder.getLayoutPosition();
                        onitemLintenr.OnItemLong(holder.info, pos);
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
        void OnItemLong(View v, int pos);

        void OnItemClick(View v, int pos);

        void OnItemShowDialog();
    }

    static class InfraRedButtonViewHolder extends RecyclerView.ViewHolder {

        public TextView info;
        /**
         * Captured once in the constructor, before any binding changes the view, so these hold the
         * layout's own styling.
         */
        private Drawable defaultBackground;
        private ColorStateList defaultTextColors;

        public InfraRedButtonViewHolder(View itemView) {
            super(itemView);
            info = (TextView) itemView.findViewById(R.id.info);
            defaultBackground = info.getBackground();
            defaultTextColors = info.getTextColors();
        }
    }
}
