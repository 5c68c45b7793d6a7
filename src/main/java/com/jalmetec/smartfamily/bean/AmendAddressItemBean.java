package com.jalmetec.smartfamily.bean;

/**
 * A community and building of the user (obj[] of /h5Server/v1/User/getResidenceCommunitys), read by
 * Gson.
 */
public class AmendAddressItemBean {

    private String communityId;
    private String communityName;
    private String buildingId;
    private String buildingAddress;

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }
}
