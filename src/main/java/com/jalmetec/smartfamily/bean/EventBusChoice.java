/*
 * Carries a choice message in one of two shapes: a user, building and community id triple, or a
 * single name.
 */
package com.jalmetec.smartfamily.bean;

/**
 * EventBus类
 */

public class EventBusChoice {


   private String name;
    private String userid;
    private String buildingId;
    private String communityid;

    /**
     * Leaves name null, so getName returns null for objects built this way.
     */
    public EventBusChoice(String userid, String buildingId, String communityid) {
        this.userid = userid;
        this.buildingId = buildingId;
        this.communityid = communityid;
    }

    /**
     * Leaves the three id fields null; only getName has a value for objects built this way.
     */
    public EventBusChoice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }
}
