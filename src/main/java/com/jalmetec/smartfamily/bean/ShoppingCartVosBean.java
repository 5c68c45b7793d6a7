/*
 * Gson fills the cart row and its nested goods by name. quantity is the only field with a setter,
 * so a row's count can be changed in place after parsing while everything else stays as the reply
 * gave it.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A goods in the shopping cart (shoppingCartVos[] of /h5Server/v1/Shop/getShoppingCarts), read by Gson.
 */
public class ShoppingCartVosBean {

    private String id;
    private String goodsId;
    private int quantity;
    private GoodsInfoVoBean goodsInfoVo;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public GoodsInfoVoBean getGoodsInfoVo() {
        return goodsInfoVo;
    }

    public static class GoodsInfoVoBean {

        private String id;
        private String goodsName;
        private String memberPrice;
        /**
         * Text here, whereas Shoppin holds goodsIntrade as an int; the two are read separately.
         */
        private String goodsIntrade;
        private int integralDeduction;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getGoodsIntrade() {
            return goodsIntrade;
        }

        public int getIntegralDeduction() {
            return integralDeduction;
        }
    }
}
