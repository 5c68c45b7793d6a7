/*
 * Describes one coupon offered at checkout: its identity and user link, an integer kind code,
 * amount fields as text, a validity window and a background picture.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A coupon usable for an order (obj.coupons[] of /h5Server/v1/Order/nowBuy), read by Gson.
 */
public class DiscountTicketLVITemBean {

    private String id;
    private int userRelationId;
    /**
     * Integer kind code; reads 0 when the field is absent.
     */
    private int couponType;
    /**
     * Amount values are kept as strings, so totals need parsing before any arithmetic.
     */
    private String discount;
    private String couponBlances;
    private String couponBeginTime;
    private String couponEndTime;
    private String couponInformation;
    private String backgroundPic;

    public String getId() {
        return id;
    }

    public int getUserRelationId() {
        return userRelationId;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCouponBlances() {
        return couponBlances;
    }

    public String getCouponBeginTime() {
        return couponBeginTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponInformation() {
        return couponInformation;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }
}
