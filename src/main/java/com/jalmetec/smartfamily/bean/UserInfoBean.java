/*
 * Holds a user's profile and residence details as String fields, with one getter and one setter
 * each and a toString that prints all of them. The details cover identity, contact, community and
 * building, plus audit, ownership and relation markers. Every field is a String, including flags,
 * dates and ids, so the bean neither converts nor validates anything. What a flag value means is
 * decided by the code that reads it. Setters are grouped before getters, and the two community
 * fields declared last have their accessors placed ahead of the rest.
 */
package com.jalmetec.smartfamily.bean;

public class UserInfoBean {

    /**
     * userId and id are separate fields with no link enforced here, so setting one leaves the
     * other unchanged.
     */
    private String userId;
    private String userName;
    private String userNickName;
    private String gender;
    private String photo;
    private String nationality;
    private String birthPlace;
    /**
     * The birthday is free text and no date format is checked. Comparisons on it are string
     * comparisons unless a caller parses it first.
     */
    private String birthday;
    private String idCardType;
    /**
     * The identity card number, with its type kept in idCardType. Both are stored as given and
     * both appear in toString.
     */
    private String idCardNo;
    private String education;
    private String communityId;
    private String buildingId;
    private String ethnicGroup;
    private String mobilePhone;
    /**
     * isDelete, isAudit and isOwer are flags held as strings. A check on them must compare text,
     * for example equals on the expected value, rather than test a boolean.
     */
    private String isDelete;
    private String imageSrc;
    private String communityName;
    private String buildingName;
    private String isAudit;
    private String isOwer;
    private String relationType;
    private String id;

    /**
     * communityPhone and communityType are declared apart from the other fields. They are still
     * included in toString, at the end.
     */
    private String communityPhone;

    private String communityType;

    public String getCommunityPhone() {
        return communityPhone;
    }

    public String getCommunityType() {
        return communityType;
    }

    public void setCommunityPhone(String communityPhone) {
        this.communityPhone = communityPhone;
    }

    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setEthnicGroup(String ethnicGroup) {
        this.ethnicGroup = ethnicGroup;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public void setIsOwer(String isOwer) {
        this.isOwer = isOwer;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getGender() {
        return gender;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNationality() {
        return nationality;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getEducation() {
        return education;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getEthnicGroup() {
        return ethnicGroup;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public String getIsOwer() {
        return isOwer;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds one line listing all 25 fields in declaration order, with each value wrapped in
     * single quotes. A null field prints as 'null' and an empty one as ''. The output contains
     * idCardNo and mobilePhone in full.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userNickName='" + userNickName + '\'' +
                ", gender='" + gender + '\'' +
                ", photo='" + photo + '\'' +
                ", nationality='" + nationality + '\'' +
                ", birthPlace='" + birthPlace + '\'' +
                ", birthday='" + birthday + '\'' +
                ", idCardType='" + idCardType + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", education='" + education + '\'' +
                ", communityId='" + communityId + '\'' +
                ", buildingId='" + buildingId + '\'' +
                ", ethnicGroup='" + ethnicGroup + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", imageSrc='" + imageSrc + '\'' +
                ", communityName='" + communityName + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", isAudit='" + isAudit + '\'' +
                ", isOwer='" + isOwer + '\'' +
                ", relationType='" + relationType + '\'' +
                ", id='" + id + '\'' +
                ", communityPhone='" + communityPhone + '\'' +
                ", communityType='" + communityType + '\'' +
                '}';
    }
}
