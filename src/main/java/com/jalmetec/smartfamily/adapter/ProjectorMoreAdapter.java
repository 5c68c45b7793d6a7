/*
 * Shows a list of button labels in which the last entry is always drawn as a green "+" button that
 * asks the listener to show a dialog. Every other entry shows its label and reports taps with its
 * bound position. Entries after index 13 also report long clicks. Each view holder keeps the
 * inflated background and text colours so that a recycled "+" view can be reset to normal.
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

public class ProjectorMoreAdapter extends RecyclerView.Adapter<ProjectorMoreAdapter.ProjectorMoreViewHolder> {
    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument; the text of its last element
     * is never shown, because that slot becomes "+".
     */
    private ArrayList<String> list = new ArrayList<>();
    private OnitemLintenr onitemLintenr;

    public ProjectorMoreAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ProjectorMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infraredbutton_item, null, false);
        return new ProjectorMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectorMoreViewHolder holder, final int position) {
        // A one-element list shows only the "+" button; an empty list shows no rows.
        if (position == list.size() - 1) {
            holder.info.setBackgroundResource(R.mipmap.basezimu);
            holder.info.setText("+");
            holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
            // Long clicks are cleared so a recycled view does not keep one from a label row.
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
            if (position < list.size()) {
                String string = list.get(position);
                holder.info.setText(string);
                // Restores the defaults captured in the holder, undoing any "+" styling left on a
                // recycled view.
                holder.info.setBackgroundDrawable(holder.defaultBackground);
                holder.info.setTextColor(holder.defaultTextColors);
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onitemLintenr != null) {
                            // Tap reports use the position captured at bind time, while long
                            // clicks read getLayoutPosition at the moment of the event.
                            onitemLintenr.OnItemClick(holder.info, position);
                        }
                    }
                });
                // Positions 0 to 13 get no long click, and position 14 and above do. Returning
                // true consumes the event, so no tap is also reported.
                if (position > 13) {
                    holder.info.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            int layoutPosition = holder.getLayoutPosition();
                            onitemLintenr.OnItemLong(holder.info, layoutPosition);
                            return true;
                        }
                    });
                } else {
                    holder.info.setOnLongClickListener(null);
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ProjectorMoreViewHolder extends RecyclerView.ViewHolder {
        public TextView info;
        Drawable defaultBackground;
        ColorStateList defaultTextColors;


        public ProjectorMoreViewHolder(View itemView) {
            super(itemView);
            info = (TextView) itemView.findViewById(R.id.info);
            // Captured once from the freshly inflated layout, before any binding changes them.
            defaultBackground = info.getBackground();
            defaultTextColors = info.getTextColors();

        }

    }

    public void setOnitemLintenr(ProjectorMoreAdapter.OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);

        void OnItemShowDialog();

        void OnItemLong(View view, int position);
    }
}
