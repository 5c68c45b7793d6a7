package com.jalmetec.smartfamily.bean;

/**
 * A level of a community tree ("block"/"area", "unit", "room", ...); BanDingBean.CompanyNodeTypeBean is
 * the same item inside a BanDingBean.
 */
public class companyNodeTypeBean {

    private String code;

    public String getCode() {
        return code;
    }
}
