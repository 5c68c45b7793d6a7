/*
 * Holds the values shown on the payment screen for one merchant: delivery fee, merchant id, total
 * and sum, all as strings set and read unchanged.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 付款界面的信息
 *
 */
public class MerchantInfoBean {

  private String delivery;
  private String merchantId;
  private String totalMoney;
  /**
   * Not computed from totalMoney or delivery here, so whoever fills the bean must keep the three
   * values consistent.
   */
  private String sum;

  public String getDelivery() {
    return delivery;
  }

  public void setDelivery(String delivery) {
    this.delivery = delivery;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public String getTotalMoney() {
    return totalMoney;
  }

  public void setTotalMoney(String totalMoney) {
    this.totalMoney = totalMoney;
  }

  public String getSum() {
    return sum;
  }

  public void setSum(String sum) {
    this.sum = sum;
  }
}
