/*
 * Renders an order-detail list with one row per merchant group from dataList, and nests an
 * OrderDetailItemLVAdapter in each row for that group's goods. Each row shows the shop name, a
 * suspended or open label from getIsService, and a running goods count. Quantity events from the
 * nested adapter update that count and are passed on to the OnMoneyListener. When a nested adapter
 * reports that all its goods are gone, the group is dropped, and once none remain the activity is
 * told there is no data. Merchant sums and delivery text from setDeliveryAndMoney are paired with
 * groups by index.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.MerchantInfoBean;
import com.jalmetec.smartfamily.bean.OrderDetailRVItemBean;
import com.jalmetec.smartfamily.bean.ShoppingCartVosBean;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailLVAdapter extends BaseAdapter {
    private Context context;
    /**
     * Handed to every nested adapter; its noData() is called when the last group is removed.
     */
    private OrderDetailsActivity orderDetailsActivity;


    /**
     * Replaced on every getView call, so it holds only the nested adapter built for the row bound
     * most recently; Refresh reaches that one alone.
     */
    private OrderDetailItemLVAdapter adapter;
    private OnMoneyListener listener;
    /**
     * Read by index alongside dataList in getView; its contents are swapped by
     * setDeliveryAndMoney, but the list object itself stays the same.
     */
    List<MerchantInfoBean> merchantInfoList = new ArrayList<>();
    /**
     * Stored by reference from the constructor, so removals in onRemoveAll also shrink the
     * caller's list.
     */
    List<OrderDetailRVItemBean> dataList;

    public List<OrderDetailRVItemBean> getDataList() {
        return dataList;
    }

    public OrderDetailLVAdapter(List<OrderDetailRVItemBean> dataList, OrderDetailsActivity orderDetailsActivity, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.orderDetailsActivity = orderDetailsActivity;
    }


    /**
     * A null list is ignored and the previous data kept; an empty list clears the money display,
     * because getView needs a non-zero size that matches dataList.
     */
    public void setDeliveryAndMoney(List<MerchantInfoBean> list) {
        if (list != null) {
            merchantInfoList.clear();
            merchantInfoList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setDeliveryInfo(double deliveryMoney, double totalMoney) {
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


    private static final String TAG = "zzj-----------";

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The row index is written onto the bean on every bind, because removing a group shifts
        // the positions of the rows after it.
        final OrderDetailRVItemBean orderDetailLVItemBeanList = dataList.get(position);
        orderDetailLVItemBeanList.setPosition(position);
        // A value of 1 shows the suspended label; any other value shows the open label.
        int is_orderopen = orderDetailLVItemBeanList.getIsService();

        List<ShoppingCartVosBean> shoppingCartVos = orderDetailLVItemBeanList.getShoppingCartVos();
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.orderdetail_list_item);

        TextView tv_lvitem_shopname = holder.getView(R.id.tv_lvitem_shopname);
        TextView tvItemShoptype = holder.getView(R.id.tv_item_shoptype);
        CheckBox cb;
        cb = holder.getView(R.id.cb_item_check);
        if (is_orderopen == 1) {
            tvItemShoptype.setText("暂停营业");
        } else {
            tvItemShoptype.setText("正在营业");
        }
        HomeListView lv_lvitem_list = holder.getView(R.id.lv_lvitem_list);

        final TextView tv_lvitem_goodsamount = holder.getView(R.id.tv_lvitem_goodsamount);
        TextView tv_lvitem_money = holder.getView(R.id.tv_lvitem_money);
        TextView tv_delivery_money = holder.getView(R.id.tv_delivery_money);

        tv_lvitem_shopname.setText(orderDetailLVItemBeanList.getName());
        DecimalFormat df = new DecimalFormat("#0.00");

        // One-element array so the anonymous listeners below can change the count, since Java lets
        // them capture only effectively final locals; each bind gets its own counter.
        final int[] allNum = {0};
        for (int i = 0; i < shoppingCartVos.size(); i++) {
            Log.i(TAG, "shoppingCartVos: " + shoppingCartVos.size());
            ShoppingCartVosBean cartVosBean = shoppingCartVos.get(i);
            // Each quantity is turned into a string and checked with Utils.isNumber before
            // parsing, and non-numeric entries are skipped; quantities 2 and 3 give "共5件商品".
            String quantity = cartVosBean.getQuantity() + "";
            if (Utils.isNumber(quantity) && !TextUtils.isEmpty(quantity)) {

                int u = Integer.parseInt(quantity);
                allNum[0] += u;
            }
            cartVosBean.getGoodsInfoVo().getMemberPrice();


        }
        tv_lvitem_goodsamount.setText("共" + allNum[0] + "件商品");
        // A fresh nested adapter is built on every bind, even when the row view is recycled.
        adapter = new OrderDetailItemLVAdapter(orderDetailLVItemBeanList, orderDetailsActivity);
        lv_lvitem_list.setAdapter(adapter);
        final OrderDetailItemLVAdapter rowAdapter = adapter;
        // The listener is replaced on each bind, so a recycled checkbox drives the current row's
        // nested adapter, setting its checked flag and redrawing its goods.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rowAdapter.checked = isChecked;
                rowAdapter.notifyDataSetChanged();
            }
        });

        // onAdd and onReduce change the count by one, and onChangeNum sets it outright. The other
        // callbacks pass straight to listener, so setOnMoneyListener must have been called before
        // any of them fires.
        adapter.setOnGoodsnumListener(new OrderDetailItemLVAdapter.OnGoodsnumListener() {
            @Override
            public void onReduce(int pictPos, double price) {
                allNum[0] -= 1;
                tv_lvitem_goodsamount.setText("共" + allNum[0] + "件商品");
            }

            @Override
            public void onAdd(int pictPos, double price) {
                allNum[0] += 1;
                tv_lvitem_goodsamount.setText("共" + allNum[0] + "件商品");
            }

            @Override
            public void onTotalPrice(double totalMoney, double DeliveryMoney) {

            }

            @Override
            public void onNum(int num) {
                listener.onNum(num);
            }

            @Override
            public void onChangeNum(int num) {
                allNum[0] = num;
                tv_lvitem_goodsamount.setText("共" + allNum[0] + "件商品");
                listener.onChangeNum(num);
            }

            @Override
            public void onReduce(int num) {
                listener.onReduce(num);
            }

            @Override
            public void onDeleteData() {
                listener.onDeleteData();
            }

            @Override
            public void onDeletetiem() {
                listener.onDeletetiem();
            }
        });

        adapter.setOnIsRemoveAllListener(new OrderDetailItemLVAdapter.OnIsRemoveAllListener() {
            @Override
            public void onRemoveAll(int pos) {
                // pos indexes dataList; once the last group is removed, noData() runs first and
                // then onClearAll.
                dataList.remove(pos);
                notifyDataSetChanged();
                if (dataList.size() == 0) {
                    orderDetailsActivity.noData();
                    listener.onClearAll();
                }

            }

            @Override
            public void onAllMoney(double money) {
                listener.onAllMoney(money);
            }

            @Override
            public void onClearAll() {
                listener.onClearAll();
            }
        });


        // Cleared first so a recycled row does not keep the previous group's sum or delivery text.
        tv_lvitem_money.setText("");
        tv_delivery_money.setText("");
        // Shown only when both lists have the same non-zero size; with 3 groups but 2 merchant
        // entries, nothing is shown. The sum gets a ¥ prefix, the delivery text is shown as it is,
        // and empty values stay blank.
        if (merchantInfoList.size() == dataList.size() && merchantInfoList.size() != 0) {
            MerchantInfoBean infoBean = merchantInfoList.get(position);
            if (!TextUtils.isEmpty(infoBean.getSum())) {
                tv_lvitem_money.setText("¥" + infoBean.getSum());
            }
            if (!TextUtils.isEmpty(infoBean.getDelivery())) {
                tv_delivery_money.setText(infoBean.getDelivery());
            }

        }

        return holder.getConvertView();
    }

    public void setOnMoneyListener(OnMoneyListener listener) {
        this.listener = listener;
    }

    public interface OnMoneyListener {
        public void onAllMoney(double money);

        public void onClearAll();

        public void onNum(int num);

        public void onChangeNum(int num);

        public void onReduce(int num);

        public void onTotalPrice(double totalMoney, double DeliveryMoney);

        public void onDeleteData();

        public void onDeletetiem();


    }

    public void Refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
