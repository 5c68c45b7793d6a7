package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * A row of the notice list: the row itself, the notice's title and its date.
 */
public class NoticeViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout relativeLayout;
    public TextView title, date;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_notice_item);
        title = (TextView) itemView.findViewById(R.id.tv_notice_title);
        date = (TextView) itemView.findViewById(R.id.tv_notice_date);
    }
}
