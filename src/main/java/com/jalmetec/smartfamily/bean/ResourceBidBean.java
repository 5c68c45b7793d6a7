/*
 * Holds a plain data record that combines reservation fields (times, charge, payment and integral
 * codes, reservation user, resource id, status) with paging values and user identity fields. The
 * class has only getters and setters and no derived logic, and unlike the reservation beans it is
 * not `Parcelable`.
 */
package com.jalmetec.smartfamily.bean;

public class ResourceBidBean {
    /**
     * The times, `isDelete`, `resourceId` and `status` are typed `Object`, so they hold whatever
     * value is assigned, and readers must check the runtime type themselves.
     */
    private Object beginTime;
    private String communityId;
    private Object endTime;
    private String finalCharge;
    private int id;
    private String integralCode;
    private Object isDelete;
    private String mobilePhone;
    /**
     * `page` and `rows` are primitive ints, so they read 0 until set and cannot be null.
     */
    private int page;
    private String paymentCoding;
    private String queryDay;
    private Object reservationTime;
    private String reservationUser;
    private Object resourceId;
    private int rows;
    private Object status;
    /**
     * `token`, `userId` and `userName` are stored as plain strings alongside the reservation data.
     */
    private String token;
    private String userId;
    private String userName;

    public Object getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Object beginTime) {
        this.beginTime = beginTime;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public Object getEndTime() {
        return endTime;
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

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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

    public void setReservationTime(Object reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getReservationUser() {
        return reservationUser;
    }

    public void setReservationUser(String reservationUser) {
        this.reservationUser = reservationUser;
    }

    /**
     * Unlike `ReservationPersonBean`, where `resourceId` is an int, here it is an `Object` and may
     * be null.
     */
    public Object getResourceId() {
        return resourceId;
    }

    public void setResourceId(Object resourceId) {
        this.resourceId = resourceId;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Also an `Object` here, whereas `ReservationPersonBean` keeps `status` as an int.
     */
    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
