/*
 * A DeviceModel with two extra fields: a state string that starts null and an int wake value that
 * starts at 0.
 */
package com.bw.smartlife.sdk.bean;

public class DoorModel extends DeviceModel {

    private String state; // 设备状态
    private int wake; // 是否唤醒模式

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getWake() {
        return this.wake;
    }

    public void setWake(int wake) {
        this.wake = wake;
    }
}
