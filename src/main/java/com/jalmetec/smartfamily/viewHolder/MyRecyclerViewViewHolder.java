package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.XCRoundImageView;

/**
 * Caches the round image, title and content of one row for binding. The title is made bold here,
 * once per holder.
 */
public class MyRecyclerViewViewHolder extends RecyclerView.ViewHolder {
    public XCRoundImageView imageButto;
    public TextView title, content;

    public MyRecyclerViewViewHolder(View itemView) {
        super(itemView);
        imageButto = (XCRoundImageView) itemView.findViewById(R.id.image_button);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        // Fake bold is set on the title's paint when the holder is created, so recycled rows keep
        // it without the adapter setting it again.
        title.getPaint().setFakeBoldText(true);
        content = (TextView) itemView.findViewById(R.id.tv_content);
    }
}
