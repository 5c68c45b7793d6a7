/*
 * Holds one person's reservation record in fields with getters and setters, plus three `_Format`
 * getters that turn the loosely typed time fields into display text. The time fields are declared
 * as `Object`, so they accept whatever value is assigned; the `_Format` getters return text only
 * when a `String` was stored. The class implements `Parcelable` through the `CREATOR` and the
 * `Parcel` constructor below.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationPersonBean implements Parcelable {
    /**
     * The three time fields (begin, end, reservation) are typed `Object` rather than `String`, so
     * callers should read them through the matching `_Format` getter when they need text.
     */
    private Object beginTime;
    private Object endTime;
    private String finalCharge;
    private int id;
    private String integralCode;
    private String mobilePhone;
    private String paymentCoding;
    private String queryDay;
    private Object reservationTime;
    private String reservationUser;
    private int resourceId;
    private int status;

    public Object getBeginTime() {
        return beginTime;
    }
    /**
     * Returns `beginTime` only when it holds a `String` and otherwise returns the empty string, so
     * the result is never null. For example, a stored "09:00" comes back unchanged, while a stored
     * number or null yields "".
     */
    public String getBeginTime_Format() {
        if(beginTime!=null && beginTime instanceof String){
            return (String) beginTime;
        }
        return "";
    }

    public void setBeginTime(Object beginTime) {
        this.beginTime = beginTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    /**
     * Same rule as `getBeginTime_Format`: a `String` passes through, and null or any other type
     * becomes "".
     */
    public String getEndTime_Format() {
        if(endTime!=null && endTime instanceof String){
            return (String) endTime;
        }
        return "";
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getFinalCharge() {
        return finalCharge;
    }

    public void setFinalCharge(String finalCharge) {
        this.finalCharge = finalCharge;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntegralCode() {
        return integralCode;
    }

    public void setIntegralCode(String integralCode) {
        this.integralCode = integralCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPaymentCoding() {
        return paymentCoding;
    }

    public void setPaymentCoding(String paymentCoding) {
        this.paymentCoding = paymentCoding;
    }

    public String getQueryDay() {
        return queryDay;
    }

    public void setQueryDay(String queryDay) {
        this.queryDay = queryDay;
    }

    public Object getReservationTime() {
        return reservationTime;
    }
    /**
     * A `String` value is returned as is; null or a non-`String` value gives "". Because
     * `setReservationTime` only accepts a `String`, a non-`String` value can get here only by
     * other means than that setter.
     */
    public String getReservationTime_Format() {
        if(reservationTime!=null && reservationTime instanceof  String){
            return (String) reservationTime;
        }
        return "";
    }

    /**
     * The parameter is narrower than the `Object` field, so this setter can only store text or
     * null.
     */
    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getReservationUser() {
        return reservationUser;
    }

    public void setReservationUser(String reservationUser) {
        this.reservationUser = reservationUser;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The Android `Parcelable` machinery uses this creator to rebuild instances through the
     * protected `Parcel` constructor and to allocate typed arrays.
     */
    public static final Creator<ReservationPersonBean> CREATOR = new Creator<ReservationPersonBean>() {
        @Override
        public ReservationPersonBean createFromParcel(Parcel in) {
            return new ReservationPersonBean(in);
        }

        @Override
        public ReservationPersonBean[] newArray(int size) {
            return new ReservationPersonBean[size];
        }
    };

    protected ReservationPersonBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
