/*
 * Lists AmendAddressItemBean entries as "community-building" rows in a RecyclerView. It marks the
 * row whose building id matches the one saved in SharePreferenceUtils. Click handling lives in
 * AmendAddressRVViewHolder, which receives the listener when the holder is created.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.AmendAddressItemBean;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.i.onAmendAddressItemListener;
import com.jalmetec.smartfamily.viewHolder.AmendAddressRVViewHolder;

import java.util.List;

public class AmendAddressRVAdapter extends RecyclerView.Adapter<AmendAddressRVViewHolder> {

    private static final String TAG = "sjc--------";
    public List<AmendAddressItemBean> dataList;
    public onAmendAddressItemListener listener;

    public AmendAddressRVAdapter(List<AmendAddressItemBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public AmendAddressRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.amendaddress_item, parent, false);
        // The listener is handed over at creation, so setOnAmendAddressItemListener has to be
        // called before holders are created. Holders made earlier keep the value they got, which
        // may be null.
        return new AmendAddressRVViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(AmendAddressRVViewHolder holder, int position) {

        AmendAddressItemBean amendAddressItemBean = dataList.get(position);
        holder.tv_address.setText(amendAddressItemBean.getCommunityName() + "-" + amendAddressItemBean.getBuildingAddress());

        //当前选中的楼栋显示标记
        if (TextUtils.equals(SharePreferenceUtils.getbuildingId(), amendAddressItemBean.getBuildingId())) {
            holder.iv_isshow.setVisibility(View.VISIBLE);
        } else {
            holder.iv_isshow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnAmendAddressItemListener(onAmendAddressItemListener listener) {
        this.listener = listener;
    }

}
