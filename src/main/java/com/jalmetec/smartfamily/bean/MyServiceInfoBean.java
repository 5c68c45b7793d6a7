package com.jalmetec.smartfamily.bean;

/**
 * A service of a dry-cleaning order (obj.dryCleanseOrderGoodVo.dryCleanseOrderGoodVo[] of
 * /h5Server/v1/Dry/getOrderDetail), read by Gson.
 */
public class MyServiceInfoBean {

    private String goodsName;
    private int goodsCount;
    private String price;
    private String url;

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
