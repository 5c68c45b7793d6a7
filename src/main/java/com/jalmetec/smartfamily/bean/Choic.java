/*
 * Holds one community-and-building choice as plain fields: several identifiers, the community
 * name, address and synopsis, a creation time, a relation type, a user id and a building address.
 * All getters come first and all setters follow in the same field order, each reading or writing
 * only its own field.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 选择社区Bean
 */

public class Choic {

    private String id;
    /**
     * deptId, communityId and buildingId are held apart from id; none is derived from another, so
     * callers must set each one they need.
     */
    private String deptId;
    private String communityId;
    private String communityName;
    private String communityAddress;
    private String communitySynopsis;
    private String createTime;
    /**
     * The only primitive field, so it reads as 0 until set while every String field reads as null.
     */
    private int relationType;
    private String userId;
    private String buildingId;
    private String buildingAddress;

    public String getId() {
        return id;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public String getCommunitySynopsis() {
        return communitySynopsis;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getRelationType() {
        return relationType;
    }

    public String getUserId() {
        return userId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    /**
     * None of these setters trims, validates or checks for null; the value is stored exactly as
     * passed.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public void setCommunitySynopsis(String communitySynopsis) {
        this.communitySynopsis = communitySynopsis;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingAddress(String buildingAddress) {
        this.buildingAddress = buildingAddress;
    }
}
