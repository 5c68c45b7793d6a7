/*
 * Pairs a boxed device id with a stop flag that starts false; the id is null until set, so
 * getDeviceId can return null.
 */
package com.bw.smartlife.sdk.bean;

/**
 * @类描述 标志bean类
 */
public class FlagBean {

    private Integer deviceId;

    private boolean isStop = false;
    
    public Integer getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isStop() {
        return this.isStop;
    }

    public void setStop(boolean isStop) {
        this.isStop = isStop;
    }

}
