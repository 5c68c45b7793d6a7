/*
 * Holds one community entry with ids, a name, an address, a synopsis and a first letter, and
 * implements Serializable so whole instances can be passed wherever Java serialization is used.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class ChooseCommunityListBean implements Serializable {

    private String deptId;
    private String communityId;
    private String communityName;
    private String communityAddress;
    private String communitySynopsis;
    /**
     * Set only by the caller; nothing here derives it from communityName.
     */
    private String firstLetter;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * Declared after the first-letter accessors and typed int, so it reads as 0 until set while
     * the String fields read as null.
     */
    private int id;

    public int getId() {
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

    public void setId(int id) {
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

}
