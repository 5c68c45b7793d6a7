/*
 * RecyclerView adapter that lists self-pickup store addresses, showing each PickAddressBean's
 * pickAddress text in a row. A click on a row's layout is forwarded, together with that row's
 * current position, to the Click callback if one is set.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.PickAddressBean;

import java.util.ArrayList;

/**
 * 能豆商城自选门店适配器
 */

public class SinceSomeAdapter extends RecyclerView.Adapter<SinceSomeAdapter.SinceSomeViewHoder> {

    private ArrayList<PickAddressBean> Picklist;

    public void setClick(Click click) {
        this.click = click;
    }

    private Click click;


    public interface Click {
        void ClickItem(View v, int position);

    }

    public SinceSomeAdapter(ArrayList<PickAddressBean> pickAddressBeans) {
        Picklist = pickAddressBeans;

    }

    @Override
    public SinceSomeViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_* attributes on the item's root element are not
        // applied when the row is measured.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_since, null, false);
        SinceSomeViewHoder sinceSomeViewHoder = new SinceSomeViewHoder(view);

        return sinceSomeViewHoder;
    }

    @Override
    public void onBindViewHolder(final SinceSomeViewHoder holder, int position) {

        // When the list is null, bind returns at once and leaves the recycled row showing its old
        // text.
        if (Picklist == null) {
            return;
        }
        PickAddressBean pickAddressBean = Picklist.get(position);
        holder.tvname.setText(pickAddressBean.getPickAddress());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is checked at click time, so setClick works even after rows are
                // bound, unlike adapters that attach listeners only when one is already set.
                if (click != null) {
                    // The layout position is read at click time, so a row that moved after binding
                    // reports where it is now.
                    int i = holder.getLayoutPosition();
                    click.ClickItem(v, i);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return Picklist.size();
    }


    /**
     * Caches the name text and the clickable layout so bind does not search the view tree each
     * time.
     */
    static class SinceSomeViewHoder extends RecyclerView.ViewHolder {
        public TextView tvname;
        public RelativeLayout layout;

        public SinceSomeViewHoder(View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tv_name);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
