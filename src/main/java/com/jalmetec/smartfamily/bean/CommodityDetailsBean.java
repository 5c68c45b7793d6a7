/*
 * Carries one product's details as flat read-only values: names and pictures for display, prices
 * and counts as strings, and integer flags for credits, service goods and deletion.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

/**
 * The goods of /h5Server/v1/Shop/getGoodInfoDetail (obj), read by Gson.
 * factSalesVolume comes as text or as a number.
 */
public class CommodityDetailsBean {

    private String id;
    private String goodsName;
    private String imageUrl;
    /**
     * Extra picture URLs kept apart from imageUrl; null when the key is absent.
     */
    private List<String> attachments;
    /**
     * Price stays text, so arithmetic needs parsing first, and a missing price is null rather than
     * zero.
     */
    private String memberPrice;
    private String goodsUnit;
    private String goodsUnitCount;
    private String goodsIntrade;
    private String salesVolume;
    /**
     * Typed Object so either JSON form binds. A text value stays a String, while Gson turns a
     * number into a Double, so 12 arrives as 12.0 and must be formatted before display.
     */
    private Object factSalesVolume;
    private String merchantName;
    private int integralDeduction;
    /**
     * The int flags here read 0 when absent, the same as an explicit 0.
     */
    private int isIntegral;
    private int isService;
    private int returnIntegration;
    private String closingRemarks;
    private int isDelete;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getGoodsUnitCount() {
        return goodsUnitCount;
    }

    public String getGoodsIntrade() {
        return goodsIntrade;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public Object getFactSalesVolume() {
        return factSalesVolume;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getIntegralDeduction() {
        return integralDeduction;
    }

    public int getIsIntegral() {
        return isIntegral;
    }

    public int getIsService() {
        return isService;
    }

    public int getReturnIntegration() {
        return returnIntegration;
    }

    public String getClosingRemarks() {
        return closingRemarks;
    }

    public int getIsDelete() {
        return isDelete;
    }
}
