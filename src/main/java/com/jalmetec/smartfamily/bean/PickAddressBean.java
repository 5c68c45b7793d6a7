package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A pickup point (obj.list[] of /h5Server/v1/Order/getPickAddress), read by Gson; handed on whole in a
 * Bundle.
 */
public class PickAddressBean implements Serializable {

    private String id;
    private String pickAddress;
    private String provinceName;
    private String cityName;
    private String countyName;

    public String getId() {
        return id;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }
}
