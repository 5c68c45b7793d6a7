/*
 * Shows the goods lines of one order in a ListView. Each row takes its image, name, quantity and
 * unit price from an OrderDetailVosBean, and inflation and recycling of rows go through the shared
 * ViewHolder.get helper.
 */
package com.jalmetec.smartfamily.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.IndentDetailListItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class IndentDetailItemLVAdapter extends BaseAdapter{
    private static final String TAG = "sjc-----------";
    List<IndentDetailListItemBean.OrderDetailVosBean> orderDetailVos;

    public IndentDetailItemLVAdapter(List<IndentDetailListItemBean.OrderDetailVosBean> orderDetailVos) {
        this.orderDetailVos = orderDetailVos;
    }

    @Override
    public int getCount() {
        return orderDetailVos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The bean is read again on every call, so a recycled row always shows the data for its
        // own position.
        IndentDetailListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(position);
        ViewHolder vh = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.indent_item_detail);
        ImageView iv_images= vh.getView(R.id.iv_lvitem_images);
        TextView tv_goods_name= vh.getView(R.id.tv_lvitem_goodsname);
        TextView tv_goods_num = vh.getView(R.id.tv_lvitem_goodsnum);
        TextView tv_money_num = vh.getView(R.id.tv_lvitem_moneynum);

        // The bean's image path is appended straight to a fixed server prefix, so it must hold the
        // part after host and port; a failed load shows the placeholder.
        Glide.with(parent.getContext()).load("https://www.mall-server.example:48888"+orderDetailVosBean.getImageUrl()).error(R.mipmap.im_zhanwei02).into(iv_images);
        tv_goods_name.setText(orderDetailVosBean.getGoodsName());
        // Quantity and price are shown as given, each with a prefix, e.g. 2 becomes ×2.
        tv_goods_num.setText("×"+orderDetailVosBean.getQuantity());
        tv_money_num.setText("¥"+orderDetailVosBean.getPrice());

        Log.i("fdfadsf",orderDetailVosBean.getPrice());
        return vh.getConvertView();
    }
}
