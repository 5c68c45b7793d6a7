/*
 * Holds the delivery amount settings as boxed `Double` values plus a delivery message, and
 * implements `Serializable`.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * 配送开始金额
 */

public class StartAmountBean implements Serializable {
    /**
     * Boxed `Double`s stay null until set, so unboxing them into arithmetic can fail where a
     * primitive double would read 0.
     */
    private Double freeDeliveryAmount;

    private Double deliveryAmount;

    private Double startAmount;

    private String deliveryMsg;

    public Double getFreeDeliveryAmount() {
        return freeDeliveryAmount;
    }

    public void setFreeDeliveryAmount(Double freeDeliveryAmount) {
        this.freeDeliveryAmount = freeDeliveryAmount;
    }

    public Double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(Double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public Double getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(Double startAmount) {
        this.startAmount = startAmount;
    }

    public String getDeliveryMsg() {
        return deliveryMsg;
    }

    public void setDeliveryMsg(String deliveryMsg) {
        this.deliveryMsg = deliveryMsg;
    }

    /**
     * Prints each field; a null amount appears as the text null.
     */
    @Override
    public String toString() {
        return "StartAmount{" +
                "freeDeliveryAmount=" + freeDeliveryAmount +
                ", deliveryAmount=" + deliveryAmount +
                ", propertyValue=" + startAmount +
                ", deliveryMsg='" + deliveryMsg + '\'' +
                '}';
    }
}
