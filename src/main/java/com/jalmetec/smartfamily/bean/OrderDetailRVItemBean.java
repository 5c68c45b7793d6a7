package com.jalmetec.smartfamily.bean;

import java.util.List;

/**
 * A merchant group of the shopping cart (obj[] of /h5Server/v1/Shop/getShoppingCarts), read by Gson.
 * merchantId "invalid" holds the goods that can no longer be bought; position is set by the adapter.
 */
public class OrderDetailRVItemBean {

    private String merchantId;
    private String name;
    private int isService;
    private List<ShoppingCartVosBean> shoppingCartVos;
    private int position;

    public String getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public int getIsService() {
        return isService;
    }

    public List<ShoppingCartVosBean> getShoppingCartVos() {
        return shoppingCartVos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
