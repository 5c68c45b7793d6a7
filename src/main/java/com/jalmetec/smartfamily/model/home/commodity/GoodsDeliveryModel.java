/*
 * Adds a delivery fee to an order amount that is positive but below the start amount for delivery,
 * and can show the fee charged in a TextView; the three-argument overload passes no view and only
 * computes the total.
 */
package com.jalmetec.smartfamily.model.home.commodity;

import android.widget.TextView;

/**
 * 自定义：商品提交订单时运费相关计算
 */
public class GoodsDeliveryModel {

    /**
     * @param moneyValue        商品金额
     * @param startMoney        起送金额
     * @param deliveryCost      运费
     * @param tvGoodsDeliveryValueFee   需显示运费的TextView控件
     * @return                  最终的金额
     */
    public static double needDeliveryOrNot(double moneyValue, double startMoney, double deliveryCost, TextView tvGoodsDeliveryValueFee) {
        boolean isNeedDelivery = false;
        // With moneyValue 30, startMoney 50 and deliveryCost 5 the result is 35; an amount of 0,
        // or one of exactly 50 or more, is returned unchanged and the view shows 0.
        if (moneyValue > 0 && moneyValue < startMoney) {
            isNeedDelivery = true;
            moneyValue = moneyValue + deliveryCost;
        }

        if (tvGoodsDeliveryValueFee != null) {
            if (isNeedDelivery) {
                tvGoodsDeliveryValueFee.setText("\u00a5" + deliveryCost);
            } else {
                tvGoodsDeliveryValueFee.setText(String.valueOf(0));
            }
        }

        return moneyValue;

    }

    public static double needDeliveryOrNot(double moneyValue, double startMoney, double deliveryCost) {
        return needDeliveryOrNot(moneyValue, startMoney, deliveryCost, null);
    }
}
