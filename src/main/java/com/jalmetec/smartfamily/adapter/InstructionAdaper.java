/*
 * Shows InstructionsBean names in a RecyclerView. Both the whole row layout and the img image view
 * report taps through the same OnItemClick. The host tells the two apart by the view it receives,
 * and the position comes from the holder at the moment of the tap.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.InstructionsBean;

import java.util.ArrayList;

/**
 * Instruction Adapter
 *
 */

public class InstructionAdaper extends RecyclerView.Adapter<InstructionAdaper.InstructionListViewHolder> {

    private OnitemLintenr onitemLintenr;
    private ArrayList<InstructionsBean> list;
    private Context context;

    public InstructionAdaper(Context context, ArrayList<InstructionsBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public InstructionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the row's root come from the
        // RecyclerView's layout manager, not from the XML.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instructiona, null);
        return new InstructionListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final InstructionListViewHolder holder, final int position) {
         // There is no extra slot here, so each position maps straight to an index in the list.
         InstructionsBean bean=list.get(position);
           holder.txtname.setText(bean.getName());
           holder.rlayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (onitemLintenr != null) {
                        // getLayoutPosition is read at tap time, so the position reported is the
                        // row's current place even if items shifted after binding.
                        int layoutPosition = holder.getLayoutPosition();
                         onitemLintenr.OnItemClick(view,layoutPosition);
                    }
               }
           });

           // The image gets the same callback as the whole row; only the view passed along
           // differs.
           holder.donw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onitemLintenr != null) {
                            int layoutPosition = holder.getLayoutPosition();
                            onitemLintenr.OnItemClick(view,layoutPosition);
                        }
                    }
                });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        //点击事件
        void OnItemClick(View v, int position);
    }

    static class InstructionListViewHolder extends RecyclerView.ViewHolder {
        public TextView txtname;
        /**
         * Tap target inside the row, separate from the row layout.
         */
        public ImageView donw;
        public RelativeLayout rlayout;

        public InstructionListViewHolder(View view) {
            super(view);
            txtname = (TextView) view.findViewById(R.id.txt_name);
            donw = (ImageView) view.findViewById(R.id.img);
            rlayout=(RelativeLayout) view.findViewById(R.id.rlayout);
        }
    }
}
