/*
 * Serializable record of one command entry: a key, a name, control, back and query strings, an
 * index, a study flag, a delay and the owning device id, all with plain accessors.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * @类描述 设备型号Bean
 */
public class DeviceModelCMDList implements Serializable {

    private String cmd; // 命令字符串
    /**
     * pk is an int and starts at 0, while the Integer fields below start null.
     */
    private int pk; // 主键

    /**
     * The field is named Name with a capital N, but its accessors are getName and setName.
     */
    private String Name;

    public String getCmd() {
        return this.cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getPk() {
        return this.pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getControl() {
        return this.control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getBack() {
        return this.back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getQuery() {
        return this.query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * The Integer getters can return null; assigning the result straight to an int unboxes it and
     * throws NullPointerException when the field is unset.
     */
    public Integer getCmdIndex() {
        return this.cmdIndex;
    }

    public void setCmdIndex(Integer cmdIndex) {
        this.cmdIndex = cmdIndex;
    }

    public Integer getIsstudy() {
        return this.isstudy;
    }

    public void setIsstudy(Integer isstudy) {
        this.isstudy = isstudy;
    }

    public Integer getDelay() {
        return this.delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public Integer getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    private String control; // 控制命令
    private String back; // 反馈命令
    private String query; // 查询命令
    private Integer cmdIndex; // 命令索引
    private Integer isstudy; // 是否学习
    private Integer delay; // 命令延时

    // 有关设备的
    private Integer deviceId;

}
