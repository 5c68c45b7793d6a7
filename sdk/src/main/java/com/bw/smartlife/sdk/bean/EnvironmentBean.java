package com.bw.smartlife.sdk.bean;

/**
 * @类描述 环境监测bean
 */
public class EnvironmentBean extends DeviceModel{
    /**
     * This state field belongs to this class only; DoorModel declares its own separate state.
     */
    private String state; // 状态
    /**
     * Readings are ints starting at 0, so an unset reading cannot be told apart from a real 0. No
     * unit or range is checked here.
     */
    private int pm25;
    private int hcho; // 甲醛
    private int temp; // 温度
    private int hum; // 湿度

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPm25() {
        return this.pm25;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public int getHcho() {
        return this.hcho;
    }

    public void setHcho(int hcho) {
        this.hcho = hcho;
    }

    /**
     * @return the temp
     */
    public int getTemp() {
        return this.temp;
    }

    /**
     * @param temp the temp to set
     */
    public void setTemp(int temp) {
        this.temp = temp;
    }

    /**
     * @return the hum
     */
    public int getHum() {
        return this.hum;
    }

    /**
     * @param hum the hum to set
     */
    public void setHum(int hum) {
        this.hum = hum;
    }

}
