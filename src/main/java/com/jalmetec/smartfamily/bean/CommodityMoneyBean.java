package com.jalmetec.smartfamily.bean;

import java.util.List;

/**
 * The amounts of an order draft (obj of /h5Server/v1/Order/calculateAmount), read by Gson.
 */
public class CommodityMoneyBean {

    private String payAmount;
    private double nengdou;
    private List<MerchantInfoBean> merchantInfo;

    public String getPayAmount() {
        return payAmount;
    }

    public double getNengdou() {
        return nengdou;
    }

    public List<MerchantInfoBean> getMerchantInfo() {
        return merchantInfo;
    }
}
