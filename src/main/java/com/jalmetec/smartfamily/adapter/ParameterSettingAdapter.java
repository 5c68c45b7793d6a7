/*
 * Shows a list of integers, one per row, as text. A tap on a row's layout reports the tapped view
 * and the row's current position to an optional OnItemClick.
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

public class ParameterSettingAdapter extends RecyclerView.Adapter<ParameterSettingAdapter.ParameterSettingViewHolder> {

    private OnItemClick onItemClick;

    /**
     * Held by reference; changes made to it by the caller show only after the adapter is notified.
     */
    private ArrayList<Integer> list;

    public ParameterSettingAdapter(ArrayList<Integer> list) {
        this.list = list;
    }

    @Override
    public ParameterSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item's root are not
        // applied by the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parament, null);

        return new ParameterSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ParameterSettingViewHolder holder, int position) {
        Integer audioControlBean = list.get(position);
        // String concatenation turns the Integer into text; a null element would show as "null".
        holder.textView.setText(audioControlBean + "");

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    // The position is read at click time through getLayoutPosition, so it reflects
                    // moves that happened after binding.
                    final int layoutPosition = holder.getLayoutPosition();
                    onItemClick.onitemClick(view, layoutPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ParameterSettingViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout linearLayout;

        public ParameterSettingViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_num);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.layot);

        }

    }

    public void setOnItemClick(ParameterSettingAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onitemClick(View view, int pos);
    }
}
