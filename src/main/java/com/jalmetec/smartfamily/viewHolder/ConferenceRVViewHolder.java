package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmetec.smartfamily.R;

/**
 * Caches a time-piece view and three line views of one row for the adapter; all four are kept as
 * plain View, so callers must cast to use any subclass methods.
 */
public class ConferenceRVViewHolder extends RecyclerView.ViewHolder {
    public View tv_time_piece, v_time_line1, v_time_line2, v_time_line3;

    public ConferenceRVViewHolder(View itemView) {
        super(itemView);
        tv_time_piece = itemView.findViewById(R.id.tv_time_piece);
        v_time_line1 = itemView.findViewById(R.id.v_time_line1);
        v_time_line2 = itemView.findViewById(R.id.v_time_line2);
        v_time_line3 = itemView.findViewById(R.id.v_time_line3);
    }
}
