package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * Caches the day text and icon of one credits record row, found once when the row view is created,
 * so binding only sets their contents.
 */
public class CreaditsRecordRVViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_days;
    public ImageView iv_icon;

    public CreaditsRecordRVViewHolder(View itemView) {
        super(itemView);
        tv_days = (TextView) itemView.findViewById(R.id.tv_creaditsrecord_days);
        iv_icon = (ImageView) itemView.findViewById(R.id.iv_creaditsrecord_icon);
    }
}
