/*
 * Holds a merchant's delivery record: order numbers, courier details, status and times. It also
 * carries page, rows, token, userId and communityId, so one object can hold paging values next to
 * the record data. The getters and setters store values unchanged, without checks. Unlike the
 * Serializable beans around it, this class implements no interface, so Java serialization cannot
 * write it.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 商家快递信息
 *
 */
public class MerchantExpressBean {

  /**
   * Numeric key that reads 0 until set, while the String ids next to it read null.
   */
  private int id;
  private String merchantId;
  private String merchantUserId;
  private String orderNumber;
  /**
   * Kept apart from orderNumber, and nothing here links the two numbers.
   */
  private String merchantOrderNumber;
  private String express;
  private String expressNo;
  private String courierName;
  private String courierPhone;
  /**
   * Int code for how the item is sent, defaulting to 0, and nothing here limits its range.
   */
  private int sendType;
  /**
   * Status is text here, while sendType and isDelete are ints, so each needs a different kind of
   * comparison.
   */
  private String status;
  private String createTime;
  private String updateTime;
  /**
   * An int here, unlike the String isDelete in the other beans, so callers compare numbers rather
   * than text.
   */
  private int isDelete;
  private String userId;
  private String communityId;
  /**
   * page and rows both default to 0, and no setter rejects zero or negative values.
   */
  private int page;
  private int rows;
  /**
   * Stored and returned as given, next to the record fields.
   */
  private String token;

  public void setId(int id) {
    this.id = id;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public void setMerchantUserId(String merchantUserId) {
    this.merchantUserId = merchantUserId;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void setMerchantOrderNumber(String merchantOrderNumber) {
    this.merchantOrderNumber = merchantOrderNumber;
  }

  public void setExpress(String express) {
    this.express = express;
  }

  public void setExpressNo(String expressNo) {
    this.expressNo = expressNo;
  }

  public void setCourierName(String courierName) {
    this.courierName = courierName;
  }

  public void setCourierPhone(String courierPhone) {
    this.courierPhone = courierPhone;
  }

  public void setSendType(int sendType) {
    this.sendType = sendType;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public void setIsDelete(int isDelete) {
    this.isDelete = isDelete;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setCommunityId(String communityId) {
    this.communityId = communityId;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setRows(int rows) {
    this.rows = rows;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public int getId() {
    return id;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public String getMerchantUserId() {
    return merchantUserId;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getMerchantOrderNumber() {
    return merchantOrderNumber;
  }

  public String getExpress() {
    return express;
  }

  public String getExpressNo() {
    return expressNo;
  }

  public String getCourierName() {
    return courierName;
  }

  public String getCourierPhone() {
    return courierPhone;
  }

  public int getSendType() {
    return sendType;
  }

  public String getStatus() {
    return status;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public int getIsDelete() {
    return isDelete;
  }

  public String getUserId() {
    return userId;
  }

  public String getCommunityId() {
    return communityId;
  }

  public int getPage() {
    return page;
  }

  public int getRows() {
    return rows;
  }

  public String getToken() {
    return token;
  }
}
