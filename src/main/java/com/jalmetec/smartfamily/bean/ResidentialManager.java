/*
 * Holds one shared set of binding values for the whole process. getInstance creates the object on
 * its first call and returns the same one after that, and callers copy each value in through its
 * setter. Nothing here resets or stores the values, so they stay until overwritten or the process
 * ends; before any setter runs the text fields are null and areaId is 0.
 */
package com.jalmetec.smartfamily.bean;

/**
 * The intercom binding in use: the community, area and resident that the door screens send with each
 * request. One instance for the app, filled when a bound community is chosen.
 */
public class ResidentialManager {

    private static ResidentialManager instance;

    private String communityId;
    private String companyCode;
    private int areaId;
    private String appBindId;
    /**
     * status, name, mobile, peopleType and the two certificate fields have setters but no getters
     * here, so outside code can write them but not read them back.
     */
    private String status;
    private String name;
    private String mobile;
    private String address;
    private String peopleType;
    private String certificatesType;
    private String certificatesNo;

    private ResidentialManager() {
    }

    /**
     * Synchronized so that two threads making the first call together still create just one
     * instance; later calls only return it.
     */
    public static synchronized ResidentialManager getInstance() {
        if (instance == null) {
            instance = new ResidentialManager();
        }
        return instance;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAppBindId() {
        return appBindId;
    }

    public String getAddress() {
        return address;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAppBindId(String appBindId) {
        this.appBindId = appBindId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public void setCertificatesNo(String certificatesNo) {
        this.certificatesNo = certificatesNo;
    }
}
