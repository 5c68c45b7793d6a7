/*
 * Callback pair delivering either a success list of sale promotion beans or a failure message.
 */
package com.jalmetec.smartfamily.ilistener.home.salepromotion;

import com.jalmetec.smartfamily.bean.SalePromotionBean;

import java.util.ArrayList;

public interface SalePromotionListListener {

    void getSalePromotionListSuccess(ArrayList<SalePromotionBean> result);

    void getSalePromotionListFailure(String msg);
}
