package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A building of a community (obj.list[] of /h5Server/v1/User/getBuildingByCommunityId), read by Gson;
 * handed on whole in an Intent.
 */
public class ChooseBuildingListBean implements Serializable {

    private String buildingId;
    private String buildingAddress;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }
}
