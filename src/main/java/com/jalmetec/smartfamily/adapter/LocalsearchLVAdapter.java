/*
 * Backs a ListView of gateways, showing each one's alias, serial number and IP address in a card.
 * Clicking a card passes its position and serial number to the registered listener.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class LocalsearchLVAdapter extends BaseAdapter {

    private List<GatewayInfo> dataList;
    private onItemClickListener listener;

    /**
     * Keeps the given list reference; getCount and getView read it directly, so it has to be
     * non-null.
     */
    public LocalsearchLVAdapter(List<GatewayInfo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // position and gatewayInfo are final so the click listener below reports the values from
        // this bind.
        final GatewayInfo gatewayInfo = dataList.get(position);
        // 复用ViewHolder
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(),
                convertView, parent, position, R.layout.lv_localsearch_item);

        // Clicks are taken on the card rather than on the whole row.
        CardView mCvItemCardview = viewHolder.getView(R.id.cv_local_gateway);

        TextView mTvItemGatewayname = viewHolder.getView(R.id.tv_item_gatewayname);
        //设置网关名字
        mTvItemGatewayname.setText(gatewayInfo.getAlias());

        TextView mTvItemSnUm = viewHolder.getView(R.id.tv_item_snnum);
        //设置sn号
        mTvItemSnUm.setText("sn号: " + gatewayInfo.getSn());


        TextView mTvItemGatewayip = viewHolder.getView(R.id.tv_item_gatewayip);
        //设置网关IP
        mTvItemGatewayip.setText("IP地址:" + gatewayInfo.getIp());

        // A new listener replaces the old one on every bind, so a recycled card never reports an
        // earlier row.
        mCvItemCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, card clicks are ignored.
                if (listener != null) {
                    listener.onClick(position, gatewayInfo.getSn());
                }
            }
        });
        return viewHolder.getConvertView();
    }

    /**
     * Receives the row position and the gateway's serial number.
     */
    public interface onItemClickListener {
        void onClick(int position, String sn);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }


}
