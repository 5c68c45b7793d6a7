/*
 * Shows InstructionsBean names with a downloaded or not-downloaded label in a RecyclerView. The
 * bean's isDownload flag decides the tap behavior. Rows already downloaded only show a short
 * toast. The other rows report the tap to the host with the view and the holder's current layout
 * position.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.InstructionsBean;

import java.util.ArrayList;

/**
 * Instruction Adapter
 *
 */

public class InstructionListAdaper extends RecyclerView.Adapter<InstructionListAdaper.InstructionListViewHolder> {

    private OnitemLintenr onitemLintenr;
    private ArrayList<InstructionsBean> list;
    private Context context;

    public InstructionListAdaper(Context context, ArrayList<InstructionsBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public InstructionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the row's root come from the
        // RecyclerView's layout manager, not from the XML.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instruction, null);
        return new InstructionListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final InstructionListViewHolder holder, final int position) {
         InstructionsBean bean=list.get(position);
           holder.txtname.setText(bean.getName());
             // A listener is set on every bind in both branches, because a recycled row may still
             // carry the listener of the other state.
             if(bean.isDownload()){
                 holder.donw.setText("已下载");
                 //已经下载 只提示
                 holder.rlayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         if (onitemLintenr != null) {
                            // The toast appears only when a listener is registered, though the
                            // listener itself is not called.
                            Toasts.showShort(context,"已经下载了");
                         }
                     }
                 });
             }else{
                 holder.donw.setText("未下载");
                 holder.rlayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         if (onitemLintenr != null) {
                             // The position is read at tap time, so it matches the row's current
                             // place.
                             int layoutPosition = holder.getLayoutPosition();
                             onitemLintenr.OnItemClick(view,layoutPosition);
                         }
                     }
                 });
             }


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
        public TextView donw;
        public RelativeLayout rlayout;

        public InstructionListViewHolder(View view) {
            super(view);
            txtname = (TextView) view.findViewById(R.id.txt_name);
            // The img id is read as a TextView here and holds the download status text.
            donw = (TextView) view.findViewById(R.id.img);
            rlayout=(RelativeLayout) view.findViewById(R.id.rlayout);
        }
    }
}
