package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A community with parcels (obj[] of /h5Server/v1/express/getCommunities), read by Gson.
 */
public class ExpressCommunityBean implements Serializable {

    private String communityId;
    private String communityName;

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }
}
