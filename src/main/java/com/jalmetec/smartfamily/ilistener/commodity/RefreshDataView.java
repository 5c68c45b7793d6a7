/*
 * Callback for refreshing a commodity count together with its total-price view.
 */
package com.jalmetec.smartfamily.ilistener.commodity;

import android.widget.TextView;

/**
 * 用于刷新数据操作
 */
public interface RefreshDataView {
    void refreshData(int Sign, String CommodityNum, TextView tv_totalPrice);
}
