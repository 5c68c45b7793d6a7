/*
 * Lists online consultation questions in a RecyclerView, one row per bean, each showing its
 * consult issue text. A tap anywhere on the row's layout goes to the public OnitemLintenr together
 * with the row's position at tap time. The adapter keeps the caller's list as given and never
 * changes it.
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
import com.jalmetec.smartfamily.bean.OnlineConsultingBean;

import java.util.ArrayList;

public class ConsultationAdapter extends RecyclerView.Adapter<ConsultationAdapter.ConsultationViewHolder> {

    public OnitemLintenr onitemLintenr;
    private Context context;

    private ArrayList<OnlineConsultingBean> listinfos;

    public ConsultationAdapter(Context context, ArrayList<OnlineConsultingBean>list){
        super();
        this.context = context;
        listinfos=list;
    }

    @Override
    public ConsultationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.consultation_item, null);
        return new ConsultationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ConsultationViewHolder holder, int position) {
        String title=listinfos.get(position).getConsultIssue();
        holder.tv_title.setText(title);
        // The click is attached only when the row has a my_layout view; otherwise the row shows
        // its title but this adapter makes it not clickable.
        if (holder.linearLayout != null) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped rather than captured at bind
                    // time, so the reported index follows the row's current place in the layout.
                    int pos = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.linearLayout, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listinfos.size();
    }


    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        void OnItemClick(View v, int pos);
    }


    static class ConsultationViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;
        public RelativeLayout linearLayout;

        public ConsultationViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView)itemView.findViewById(R.id.tv_title);
            linearLayout=(RelativeLayout) itemView.findViewById(R.id.my_layout);
        }
    }


}
