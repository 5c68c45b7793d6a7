package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.i.onAmendAddressItemListener;

/**
 * Holds one address row's text and indicator image. A tap anywhere on the row goes to the
 * listener, together with the row's adapter position.
 */
public class AmendAddressRVViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public onAmendAddressItemListener listener;
    public TextView tv_address;
    public ImageView iv_isshow;

    public AmendAddressRVViewHolder(View itemView, onAmendAddressItemListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
        tv_address = (TextView) itemView.findViewById(R.id.tv_item_address);
        iv_isshow = (ImageView) itemView.findViewById(R.id.iv_item_isshow);
    }

    @Override
    public void onClick(View v) {
        // The listener must not be null, or every tap throws; the position is read at tap time, so
        // it follows moves made since binding.
        listener.itemClick(v, getPosition());
    }
}
