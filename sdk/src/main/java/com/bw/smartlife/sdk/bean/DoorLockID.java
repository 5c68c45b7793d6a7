/*
 * Serializable record of one lock password entry: lock id, password id, name, password, expiry and
 * type, plus a lock-group flag, each with plain accessors.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * Bean类:描述锁的一些id，密码
 */
public class DoorLockID implements Serializable {

    private boolean isGroup = false; // 是否锁组
    private int device_id; // 锁的id
    private int DL_id; // 密码的id
    private String name; // 名字
    private String pwd; // 密码
    /**
     * valid_date is a long that starts at 0 when unset; this class does not fix its unit.
     */
    private long valid_date; // 失效时间
    private int type; // 类型

    public boolean isGroup() {
        return this.isGroup;
    }

    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public String getPwd() {
        return this.pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public long getValid_date() {
        return this.valid_date;
    }

    public void setValid_date(long valid_date) {
        this.valid_date = valid_date;
    }

    /**
     * setType and the other setters take a parameter named val and store it without checks.
     */
    public void setType(int val) {
        this.type = val;
    }

    public int getType() {
        return this.type;
    }

    public int getDevice_id() {
        return this.device_id;
    }

    public void setDevice_id(int val) {
        this.device_id = val;
    }

    public int getDL_id() {
        return this.DL_id;
    }

    public void setDL_id(int val) {
        this.DL_id = val;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String val) {
        this.name = val;
    }
}
