/*
 * Keeps only the ordered lines of one merchant part of an order, each with name, picture, price
 * and quantity as text.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

/**
 * A merchant part of an order (obj.merchantVos[] of /h5Server/v1/Order/getOrderDetail), read by Gson.
 */
public class IndentDetailListItemBean {

    /**
     * Null when the source has no such key, so check before iterating.
     */
    private List<OrderDetailVosBean> orderDetailVos;

    public List<OrderDetailVosBean> getOrderDetailVos() {
        return orderDetailVos;
    }

    public static class OrderDetailVosBean {

        private String goodsName;
        private String imageUrl;
        /**
         * Price and quantity are both strings, so a line total needs both parsed: "2.50" and "3"
         * give 7.50.
         */
        private String price;
        private String quantity;

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
