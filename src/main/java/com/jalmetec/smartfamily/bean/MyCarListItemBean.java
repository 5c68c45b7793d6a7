package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A car of the user (obj[] of /h5Server/v1/Car/queryRegistrationList), read by Gson; handed on whole
 * in an Intent.
 */
public class MyCarListItemBean implements Serializable {

    private String plateNo;
    private String linkMan;
    private String linkManTel;
    private String linkManAddress;
    private String drivingLicensePhoto;

    public String getPlateNo() {
        return plateNo;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkManTel() {
        return linkManTel;
    }

    public String getLinkManAddress() {
        return linkManAddress;
    }

    public String getDrivingLicensePhoto() {
        return drivingLicensePhoto;
    }
}
