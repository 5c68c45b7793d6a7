/*
 * Carries one house member's identity, contact details and audit result, with the community and
 * building the membership belongs to. Every field, coded ones included, is a read-only string, so
 * comparisons must use string equality.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A house member and its audit (obj[] of /h5Server/v1/User/getMyHouseAuditList), read by Gson;
 * handed on whole in an Intent. The code fields (gender, nationality, ...) are kept as text.
 */
public class MyhouseListItemBean implements Serializable {

    private String id;
    private String userName;
    private String gender;
    private String nationality;
    private String ethnicGroup;
    private String idCardType;
    private String idCardNo;
    private String mobilePhone;
    private String relationType;
    /**
     * A status code kept as text; compare it with equals, never ==.
     */
    private String auditStatus;
    /**
     * Field names double as JSON keys for reflective binding, so renaming this one, odd spelling
     * included, would leave it unfilled.
     */
    private String auditCommnet;
    private String communityName;
    private String buildingAddress;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getGender() {
        return gender;
    }

    public String getNationality() {
        return nationality;
    }

    public String getEthnicGroup() {
        return ethnicGroup;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditCommnet() {
        return auditCommnet;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }
}
