/*
 * Summarises one dry-cleaning order for a list: its number, two integer status codes, pickup time,
 * money values and the names of the classes it covers.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

/**
 * A dry-cleaning order (obj.list[] of /h5Server/v1/Dry/getOrderList), read by Gson.
 * The money fields come as text or as numbers.
 */
public class DryOrderdeListBean {

    private String orderNo;
    private int status;
    private int takeStatus;
    private String pickUpTime;
    /**
     * Typed Object so either form binds. With Gson a number arrives as a Double, so 8 becomes 8.0,
     * while text stays a String; isFreight and freight behave the same way.
     */
    private Object orderMoney;
    private Object isFreight;
    private Object freight;
    private List<DryCleanseClassifyVoBean> dryCleanseClassifyVo;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public int getTakeStatus() {
        return takeStatus;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public Object getOrderMoney() {
        return orderMoney;
    }

    public Object getIsFreight() {
        return isFreight;
    }

    public Object getFreight() {
        return freight;
    }

    public List<DryCleanseClassifyVoBean> getDryCleanseClassifyVo() {
        return dryCleanseClassifyVo;
    }

    /**
     * Only the class name is kept from each entry; any other keys in the source are ignored on
     * reading.
     */
    public static class DryCleanseClassifyVoBean {

        private String classifyName;

        public String getClassifyName() {
            return classifyName;
        }
    }
}
