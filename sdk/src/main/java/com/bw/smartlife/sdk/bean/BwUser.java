/*
 * Serializable holder for one user's record: creation time, phone number, alias, validity window,
 * primary key and privilege, each reached by a plain getter and setter with no checks.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * @类描述 用户信息bean
 */
public class BwUser implements Serializable {
    private String createTime; // 创建时间

    private String phoneNum; // 手机号

    private String userAlias; // 用户名

    private String validTimeStart;

    private String validTime; // 有效期
    /**
     * pk starts at 0 like any unset int, while privilege starts at 1, so a freshly made user
     * already carries that privilege value.
     */
    private int pk; // 用户主键
    private int privilege = 1; // 用户权限

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUserAlias() {
        return this.userAlias;
    }

    /**
     * The parameter is named userName, but the value is stored as the alias and read back by
     * getUserAlias.
     */
    public void setUserAlias(String userName) {
        this.userAlias = userName;
    }

    public int getPk() {
        return this.pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public int getPrivilege() {
        return this.privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    /**
     * @return the validTimeStart
     */
    public String getValidTimeStart() {
        return this.validTimeStart;
    }

    /**
     * @param validTimeStart the validTimeStart to set
     */
    public void setValidTimeStart(String validTimeStart) {
        this.validTimeStart = validTimeStart;
    }

    /**
     * @return the validTime
     */
    public String getValidTime() {
        return this.validTime;
    }

    /**
     * @param validTime the validTime to set
     */
    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
