/*
 * Gson fills the fields by name and the getters only read them. Prices, units and counts are kept
 * as text, while goodsIntrade, isIntegral and returnIntegration are ints that read 0 when absent.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A goods of the shop list (obj.list[] of /h5Server/v1/Shop/getGoodInfos), read by Gson.
 * factSalesVolume comes as text or as a number.
 */
public class Shoppin {

    private String id;
    private String goodsName;
    private String imageUrl;
    private String memberPrice;
    private String marketPrice;
    private String goodsUnit;
    private String goodsUnitCount;
    private int goodsIntrade;
    private String salesVolume;
    /**
     * Typed Object so Gson accepts either form: with its default object handling a JSON string
     * arrives as a String and a number as a Double, so 25 reads back as 25.0, and callers must
     * check the type before using it.
     */
    private Object factSalesVolume;
    private int isIntegral;
    private int returnIntegration;
    private String activityMark;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getGoodsUnitCount() {
        return goodsUnitCount;
    }

    public int getGoodsIntrade() {
        return goodsIntrade;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public Object getFactSalesVolume() {
        return factSalesVolume;
    }

    public int getIsIntegral() {
        return isIntegral;
    }

    public int getReturnIntegration() {
        return returnIntegration;
    }

    public String getActivityMark() {
        return activityMark;
    }
}
