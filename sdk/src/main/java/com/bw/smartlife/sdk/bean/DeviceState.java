/*
 * Pairs a device id with a JSON status object; the setter keeps the passed object itself, so later
 * edits to it show through the getter.
 */
package com.bw.smartlife.sdk.bean;

import org.json.JSONObject;

public class DeviceState {
    private int deviceId;
    private JSONObject deviceStatus;
    public int getDeviceId() {
        return this.deviceId;
    }
    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
    public JSONObject getDeviceStatus() {
        return this.deviceStatus;
    }
    public void setDeviceStatus(JSONObject deviceStatus) {
        this.deviceStatus = deviceStatus;
    }



}
