/*
 * Gson fills the coupon row and its nested couponVo by name; the getters only read them.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A coupon to receive (obj[] of /h5Server/v1/Coupon/getUnReceiveCoupon), read by Gson.
 */
public class VoucherBean {

    private String id;
    /**
     * getCouponVo returns null when the reply has no couponVo object.
     */
    private CouponVoBean couponVo;

    public String getId() {
        return id;
    }

    public CouponVoBean getCouponVo() {
        return couponVo;
    }

    public static class CouponVoBean {

        /**
         * discount and couponBlances are kept as the text sent, not as numbers; couponType reads 0
         * when absent.
         */
        private int couponType;
        private String discount;
        private String couponBlances;
        private String couponInformation;
        private String backgroundPic;

        public int getCouponType() {
            return couponType;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCouponBlances() {
            return couponBlances;
        }

        public String getCouponInformation() {
            return couponInformation;
        }

        public String getBackgroundPic() {
            return backgroundPic;
        }
    }
}
