package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.onRepairsPhotoItemListener;

/**
 * Holds one repair photo cell and reports taps on the whole cell to the listener, together with
 * the cell's adapter position.
 */
public class RepairsRVViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public ImageView imags;
    public onRepairsPhotoItemListener myListener;

    public RepairsRVViewHolder(View itemView, onRepairsPhotoItemListener mItemListener) {
        super(itemView);
        imags = (ImageView) itemView.findViewById(R.id.iv_repairs_icon);
        itemView.setOnClickListener(this);
        myListener = mItemListener;
    }

    @Override
    public void onClick(View v) {
        // The null check lets the holder be built without a listener; taps are then ignored
        // instead of throwing.
        if (myListener != null) {
            myListener.itemOnclick(v, getPosition());
        }
    }
}
