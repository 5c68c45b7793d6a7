/*
 * Plain holder for baud, device_id, parity_bit and stop_bit, all stored as int with plain
 * accessors. Nothing checks the values, and an unset field reads as 0.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 类介绍:  波特率实体类
 */
public class BaudRateBean {
    private int baud;
    private int device_id;
    private int parity_bit;
    private int stop_bit;

    public int getParity_bit() {
        return parity_bit;
    }

    public void setParity_bit(int parity_bit) {
        this.parity_bit = parity_bit;
    }

    public int getStop_bit() {
        return stop_bit;
    }

    public void setStop_bit(int stop_bit) {
        this.stop_bit = stop_bit;
    }

    public int getBaud() {
        return baud;
    }

    public void setBaud(int baud) {
        this.baud = baud;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }
}
