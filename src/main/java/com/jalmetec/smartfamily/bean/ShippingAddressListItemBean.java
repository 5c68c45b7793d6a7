package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A shipping address (obj[] of /h5Server/v1/OrderAddress/getMyAddress), read by Gson; handed on
 * whole in an Intent. isDefault is "0" for the default address.
 */
public class ShippingAddressListItemBean implements Serializable {

    private String id;
    private String name;
    private String telePhoneNo;
    private String province;
    private String city;
    private String county;
    private String area;
    private String detailAddress;
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelePhoneNo() {
        return telePhoneNo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getArea() {
        return area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
