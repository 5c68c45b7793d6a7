package com.jalmetec.smartfamily.ui.activity.home.commodity;

/**
 * 下单的商品（订单确认页保留的商品列表项）
 */
public class GoodsBean {
}
