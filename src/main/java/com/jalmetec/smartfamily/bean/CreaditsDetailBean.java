/*
 * Holds one entry of detail values, including dates, a description, an expiry date, a goods id, a
 * note and an order number, each through a plain getter and setter. Fields after ditch are
 * declared at the end of the class, below the accessors that use them, which Java allows because
 * field order does not affect access from methods.
 */
package com.jalmetec.smartfamily.bean;

public class CreaditsDetailBean {
    /**
     * codeNum, id and modleId are int and read as 0 until set; every other field is a String and
     * reads as null.
     */
    private int codeNum;
    private String createDate;
    /**
     * dateLimit and expireDate are separate text fields; neither is computed from createDate or
     * from each other.
     */
    private String dateLimit;
    private String des;
    private String ditch;

    public int getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(int codeNum) {
        this.codeNum = codeNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDateLimit() {
        return dateLimit;
    }

    public void setDateLimit(String dateLimit) {
        this.dateLimit = dateLimit;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDitch() {
        return ditch;
    }

    public void setDitch(String ditch) {
        this.ditch = ditch;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModleId() {
        return modleId;
    }

    public void setModleId(int modleId) {
        this.modleId = modleId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared after all accessors; moving these declarations changes nothing at runtime.
     */
    private String exp;
    private String expireDate;
    private String goodsId;
    private int id;
    private int modleId;
    private String note;
    private String orderNumber;
    private String userId;
}
