package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.allindent.i.OnIndentItemClickListener;
import com.jalmetec.smartfamily.ui.view.HomeListView;

/**
 * Holds the views of one order row so the adapter can fill them by field and does not search the
 * row again on each bind. The constructor looks up the source and status texts, goods count,
 * total, the nested HomeListView, two buttons and the detail area once, when the row is created.
 * It keeps the passed OnIndentItemClickListener in a private field.
 */
public class AllIndentRVViewHolder extends RecyclerView.ViewHolder {
    private OnIndentItemClickListener listener;
    public TextView tv_fromwhere, tv_status, tv_goodsnum, tv_totalmoney;
    public HomeListView lv_list;
    public Button btn_tuiqian, btn_cancel;
    public RelativeLayout rl_detail;

    public AllIndentRVViewHolder(View itemView, OnIndentItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        // Each lookup assumes the row layout has this id; a missing id leaves the field null, and
        // that only fails later when the adapter uses it.
        tv_fromwhere = (TextView) itemView.findViewById(R.id.tv_indentitem_fromwhere);
        tv_status = (TextView) itemView.findViewById(R.id.tv_indentitem_status);
        lv_list = (HomeListView) itemView.findViewById(R.id.lv_indentitem_list);
        tv_goodsnum = (TextView) itemView.findViewById(R.id.tv_indentitem_goodsnum);
        tv_totalmoney = (TextView) itemView.findViewById(R.id.tv_indentitem_totalmoney);
        btn_tuiqian = (Button) itemView.findViewById(R.id.btn_indentitem_tuiqian);
        btn_cancel = (Button) itemView.findViewById(R.id.btn_indentitem_cancel);
        rl_detail = (RelativeLayout) itemView.findViewById(R.id.rl_indentitem_detail);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
