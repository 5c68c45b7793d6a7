package com.jalmetec.smartfamily.bean;

/**
 * A member of a door key (busObject[] of /community.manage-app/communityClient/app/checkKey), read by
 * Gson.
 */
public class KeyBean {

    private String appBindId;
    private String appuserid;
    private String name;
    private int privilege;

    public String getAppBindId() {
        return appBindId;
    }

    public String getAppuserid() {
        return appuserid;
    }

    public String getName() {
        return name;
    }

    public int getPrivilege() {
        return privilege;
    }
}
