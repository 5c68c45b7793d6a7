/*
 * Holds one entry of the identity-verification search list as plain String fields, and each setter
 * and getter stores or returns its value unchanged. No setter checks its input, so null or empty
 * text is kept as given, and a getter returns null until its setter has run. Implementing
 * Serializable lets Java serialization write the whole record, and every field can be written
 * because every field is a String.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * 进行身份认证的搜索功能列表
 *
 */
public class IdentityCheckListBean implements Serializable {

  /**
   * Record key for this entry, kept as text and separate from userId, which has its own field and
   * accessors.
   */
  private String id;
  private String userId;
  private String userName;
  private String gender;
  private String nationality;
  private String ethnicGroup;
  private String idCardType;
  /**
   * Kept exactly as given, with no length or format check, so any validation against idCardType
   * has to happen before the setter is called.
   */
  private String idCardNo;
  private String relationType;
  private String mobilePhone;
  private String communityId;
  private String buildingId;
  /**
   * The audit fields that follow are raw strings, with no parsing or range checks, so callers
   * compare status, type and auditor values as text.
   */
  private String auditStatus;
  private String auditor;
  private String auditType;
  private String auditCommnet;
  /**
   * Both timestamps stay as text in whatever format they arrive in, so sorting on them compares
   * characters, not instants.
   */
  private String auditTime;
  private String createTime;
  /**
   * Held as a String rather than a boolean, so a deleted-or-not check must compare text, and an
   * unset value reads as null.
   */
  private String isDelete;
  /**
   * Java serialization records field names, so renaming this field changes the serialized form.
   */
  private String owerId;
  /**
   * Display values stored beside communityId and buildingId, and nothing here keeps the names in
   * step with those ids.
   */
  private String communityName;
  private String buildingAddress;

  public void setId(String id) {
    this.id = id;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setNationality(String nationality) {
    this.nationality = nationality;
  }

  public void setEthnicGroup(String ethnicGroup) {
    this.ethnicGroup = ethnicGroup;
  }

  public void setIdCardType(String idCardType) {
    this.idCardType = idCardType;
  }

  public void setIdCardNo(String idCardNo) {
    this.idCardNo = idCardNo;
  }

  public void setRelationType(String relationType) {
    this.relationType = relationType;
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public void setCommunityId(String communityId) {
    this.communityId = communityId;
  }

  public void setBuildingId(String buildingId) {
    this.buildingId = buildingId;
  }

  public void setAuditStatus(String auditStatus) {
    this.auditStatus = auditStatus;
  }

  public void setAuditor(String auditor) {
    this.auditor = auditor;
  }

  public void setAuditType(String auditType) {
    this.auditType = auditType;
  }

  public void setAuditCommnet(String auditCommnet) {
    this.auditCommnet = auditCommnet;
  }

  public void setAuditTime(String auditTime) {
    this.auditTime = auditTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setIsDelete(String isDelete) {
    this.isDelete = isDelete;
  }

  public void setOwerId(String owerId) {
    this.owerId = owerId;
  }

  public void setCommunityName(String communityName) {
    this.communityName = communityName;
  }

  public void setBuildingAddress(String buildingAddress) {
    this.buildingAddress = buildingAddress;
  }

  public String getId() {
    return id;
  }

  public String getUserId() {
    return userId;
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

  public String getRelationType() {
    return relationType;
  }

  public String getMobilePhone() {
    return mobilePhone;
  }

  public String getCommunityId() {
    return communityId;
  }

  public String getBuildingId() {
    return buildingId;
  }

  public String getAuditStatus() {
    return auditStatus;
  }

  public String getAuditor() {
    return auditor;
  }

  public String getAuditType() {
    return auditType;
  }

  public String getAuditCommnet() {
    return auditCommnet;
  }

  public String getAuditTime() {
    return auditTime;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getIsDelete() {
    return isDelete;
  }

  public String getOwerId() {
    return owerId;
  }

  public String getCommunityName() {
    return communityName;
  }

  public String getBuildingAddress() {
    return buildingAddress;
  }
}
