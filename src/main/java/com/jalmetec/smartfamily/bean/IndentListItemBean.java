/*
 * Holds one order from the order list, with order-level values in the outer class and each line
 * item in the nested OrderDetailVosBean. Almost every value is kept as text, deliveryAmount is a
 * double and displayStatus is an int, and several nested parts are plain Object. Both classes are
 * Serializable, so a whole order, line items included, can go through Java serialization, but only
 * if whatever sits in the Object fields is Serializable too. The toString methods build one-line
 * text forms of the fields.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表的条目
 *
 */
public class IndentListItemBean implements Serializable {
  private static final String TAG = "sjc----------";
  private String id;
  private String orderNumber;
  private String userId;
  private String addressId;
  private String status;
  private String totalMoney;
  private String discountMoney;
  /**
   * The only money value held as a number: it reads 0.0 until set, while the String money fields
   * read null.
   */
  private double deliveryAmount;
  /**
   * payAmount, totalMoney and discountMoney are separate strings, and no code here derives one
   * from the others or checks them against deliveryAmount.
   */
  private String payAmount;
  private String remarks;
  private String createTime;
  private String editTime;
  private String isDelete;
  /**
   * Stored apart from addressId, and setting one never changes the other.
   */
  private String orderaddressid;
  /**
   * Independent of statusName below, so a caller showing an order's status must pick one of the
   * two.
   */
  private String orderstatusName;
  private String isrefund;//是否退货
  /**
   * Elements are untyped, so readers must check and cast each one, and serializing the order fails
   * with NotSerializableException if any element isn't Serializable.
   */
  private List<Object> merchantVos;
  /**
   * These Object fields accept any value, so the type a caller reads back is whatever the setter
   * received.
   */
  private Object sendAddressVo;
  private Object userRelationId;
  private Object isNeedInvoice;
  private Object orderInvoiceVo;
  private Object orderExpressDetailVo;
  /**
   * Typed list of line items; toString prints it through each item's own toString, and it is null
   * until set.
   */
  private List<OrderDetailVosBean> orderDetailVos;
  private String statusName;
  /**
   * Numeric display code that defaults to 0 until set, and nothing here maps it to a name.
   */
  private int displayStatus;

  public void setId(String id) {
    this.id = id;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setAddressId(String addressId) {
    this.addressId = addressId;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTotalMoney(String totalMoney) {
    this.totalMoney = totalMoney;
  }

  public void setDiscountMoney(String discountMoney) {
    this.discountMoney = discountMoney;
  }

  public void setDeliveryAmount(double deliveryAmount) {
    this.deliveryAmount = deliveryAmount;
  }

  public void setPayAmount(String payAmount) {
    this.payAmount = payAmount;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setEditTime(String editTime) {
    this.editTime = editTime;
  }

  public void setIsDelete(String isDelete) {
    this.isDelete = isDelete;
  }

  public void setOrderaddressid(String orderaddressid) {
    this.orderaddressid = orderaddressid;
  }

  public void setOrderstatusName(String orderstatusName) {
    this.orderstatusName = orderstatusName;
  }

  public void setIsrefund(String isrefund) {
    this.isrefund = isrefund;
  }

  public void setMerchantVos(List<Object> merchantVos) {
    this.merchantVos = merchantVos;
  }

  public void setSendAddressVo(Object sendAddressVo) {
    this.sendAddressVo = sendAddressVo;
  }

  public void setUserRelationId(Object userRelationId) {
    this.userRelationId = userRelationId;
  }

  public void setIsNeedInvoice(Object isNeedInvoice) {
    this.isNeedInvoice = isNeedInvoice;
  }

  public void setOrderInvoiceVo(Object orderInvoiceVo) {
    this.orderInvoiceVo = orderInvoiceVo;
  }

  public void setOrderExpressDetailVo(Object orderExpressDetailVo) {
    this.orderExpressDetailVo = orderExpressDetailVo;
  }

  public void setOrderDetailVos(List<OrderDetailVosBean> orderDetailVos) {
    this.orderDetailVos = orderDetailVos;
  }

  public void setStatusName(String statusName) {
    this.statusName = statusName;
  }

  public void setDisplayStatus(int displayStatus) {
    this.displayStatus = displayStatus;
  }

  public String getId() {
    return id;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getUserId() {
    return userId;
  }

  public String getAddressId() {
    return addressId;
  }

  public String getStatus() {
    return status;
  }

  public String getTotalMoney() {
    return totalMoney;
  }

  public String getDiscountMoney() {
    return discountMoney;
  }

  /**
   * Returns the primitive, so an unset amount reads as 0.0, not null.
   */
  public double getDeliveryAmount() {
    return deliveryAmount;
  }

  public String getPayAmount() {
    return payAmount;
  }

  public String getRemarks() {
    return remarks;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getEditTime() {
    return editTime;
  }

  public String getIsDelete() {
    return isDelete;
  }

  public String getOrderaddressid() {
    return orderaddressid;
  }

  public String getOrderstatusName() {
    return orderstatusName;
  }

  public String getIsrefund() {
    return isrefund;
  }

  /**
   * Returns the stored list itself, so changes made through it show up in this order.
   */
  public List<Object> getMerchantVos() {
    return merchantVos;
  }

  public Object getSendAddressVo() {
    return sendAddressVo;
  }

  public Object getUserRelationId() {
    return userRelationId;
  }

  public Object getIsNeedInvoice() {
    return isNeedInvoice;
  }

  public Object getOrderInvoiceVo() {
    return orderInvoiceVo;
  }

  public Object getOrderExpressDetailVo() {
    return orderExpressDetailVo;
  }

  /**
   * Returns the same list the setter received, not a copy, so adding or removing items through it
   * changes this order.
   */
  public List<OrderDetailVosBean> getOrderDetailVos() {
    return orderDetailVos;
  }

  public String getStatusName() {
    return statusName;
  }

  public int getDisplayStatus() {
    return displayStatus;
  }

  /**
   * Quotes each value, so a null field prints as id='null', while orderDetailVos is left unquoted.
   * deliveryAmount, statusName and displayStatus are not included, so log output never shows them.
   */
  @Override
  public String toString() {
    return "IndentListItemBean{" +
        "id='" + id + '\'' +
        ", orderNumber='" + orderNumber + '\'' +
        ", userId='" + userId + '\'' +
        ", addressId='" + addressId + '\'' +
        ", status='" + status + '\'' +
        ", totalMoney='" + totalMoney + '\'' +
        ", discountMoney='" + discountMoney + '\'' +
        ", payAmount='" + payAmount + '\'' +
        ", remarks='" + remarks + '\'' +
        ", createTime='" + createTime + '\'' +
        ", editTime='" + editTime + '\'' +
        ", isDelete='" + isDelete + '\'' +
        ", orderaddressid='" + orderaddressid + '\'' +
        ", orderstatusName='" + orderstatusName + '\'' +
        ", isrefund='" + isrefund + '\'' +
        ", merchantVos='" + merchantVos + '\'' +
        ", sendAddressVo='" + sendAddressVo + '\'' +
        ", userRelationId='" + userRelationId + '\'' +
        ", isNeedInvoice='" + isNeedInvoice + '\'' +
        ", orderInvoiceVo='" + orderInvoiceVo + '\'' +
        ", orderExpressDetailVo='" + orderExpressDetailVo + '\'' +
        ", orderDetailVos=" + orderDetailVos +
        '}';
  }

  /**
   * Must be Serializable because the outer Serializable order holds a List of these, and Java
   * serialization needs every element to be serializable.
   */
  public static class OrderDetailVosBean implements Serializable {

    private String id;
    private String goodsCommentId;
    private String merchantId;
    private String orderNumber;
    private String goodsName;
    private String imageUrl;
    private String goodsType;
    private String goodsId;
    /**
     * quantity, price and totalPrice are independent strings, and totalPrice is never computed
     * from quantity times price here.
     */
    private String quantity;
    private String price;
    private String totalPrice;
    private String createTime;
    private String isDelete;
    /**
     * level and content are stored next to goodsCommentId on each line item, and this class does
     * not link them to one another.
     */
    private String level;
    private String content;

    public void setId(String id) {
      this.id = id;
    }

    public void setGoodsCommentId(String goodsCommentId) {
      this.goodsCommentId = goodsCommentId;
    }

    public void setMerchantId(String merchantId) {
      this.merchantId = merchantId;
    }

    public void setOrderNumber(String orderNumber) {
      this.orderNumber = orderNumber;
    }

    public void setGoodsName(String goodsName) {
      this.goodsName = goodsName;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public void setGoodsType(String goodsType) {
      this.goodsType = goodsType;
    }

    public void setGoodsId(String goodsId) {
      this.goodsId = goodsId;
    }

    public void setQuantity(String quantity) {
      this.quantity = quantity;
    }

    public void setPrice(String price) {
      this.price = price;
    }

    public void setTotalPrice(String totalPrice) {
      this.totalPrice = totalPrice;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setIsDelete(String isDelete) {
      this.isDelete = isDelete;
    }

    public void setLevel(String level) {
      this.level = level;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public String getId() {
      return id;
    }

    public String getGoodsCommentId() {
      return goodsCommentId;
    }

    public String getMerchantId() {
      return merchantId;
    }

    public String getOrderNumber() {
      return orderNumber;
    }

    public String getGoodsName() {
      return goodsName;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public String getGoodsType() {
      return goodsType;
    }

    public String getGoodsId() {
      return goodsId;
    }

    public String getQuantity() {
      return quantity;
    }

    public String getPrice() {
      return price;
    }

    public String getTotalPrice() {
      return totalPrice;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getIsDelete() {
      return isDelete;
    }

    public String getLevel() {
      return level;
    }

    public String getContent() {
      return content;
    }

    /**
     * Quotes every field in the same id='value' form as the outer toString, and a null field shows
     * as 'null'.
     */
    @Override
    public String toString() {
      return "OrderDetailVosBean{" +
          "id='" + id + '\'' +
          ", goodsCommentId='" + goodsCommentId + '\'' +
          ", merchantId='" + merchantId + '\'' +
          ", orderNumber='" + orderNumber + '\'' +
          ", goodsName='" + goodsName + '\'' +
          ", imageUrl='" + imageUrl + '\'' +
          ", goodsType='" + goodsType + '\'' +
          ", goodsId='" + goodsId + '\'' +
          ", quantity='" + quantity + '\'' +
          ", price='" + price + '\'' +
          ", totalPrice='" + totalPrice + '\'' +
          ", createTime='" + createTime + '\'' +
          ", isDelete='" + isDelete + '\'' +
          ", level='" + level + '\'' +
          ", content='" + content + '\'' +
          '}';
    }
  }
}
