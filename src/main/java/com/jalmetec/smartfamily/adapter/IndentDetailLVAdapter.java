/*
 * Shows one row per merchant entry of an order, and each row holds a nested HomeListView listing
 * that entry's order detail items. Rows are reused through convertView, but the inner adapter is
 * replaced on every getView call, so a reused row always shows the goods of its current position.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.IndentDetailListItemBean;
import com.jalmetec.smartfamily.ui.view.HomeListView;

import java.util.List;

/**
 * 订单详情：每个商家一行，行内用 IndentDetailItemLVAdapter 列出该商家的商品
 */
public class IndentDetailLVAdapter extends BaseAdapter {
    /**
     * Held by reference, so the caller's changes to the list appear after notifyDataSetChanged.
     */
    private List<IndentDetailListItemBean> dataList;

    public IndentDetailLVAdapter(List<IndentDetailListItemBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indent_detail_merchant_item, parent, false);
        }
        HomeListView goodsList = (HomeListView) view.findViewById(R.id.lv_indentdetail_goods);
        goodsList.setAdapter(new IndentDetailItemLVAdapter(dataList.get(position).getOrderDetailVos()));
        return view;
    }
}
