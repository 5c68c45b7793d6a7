/*
 * Holds one waist measurement with a plain getter and setter per field. It records the person's
 * identity, waist and hip values, a waist-to-hip ratio, testing and TS times, and a status.
 */
package com.jalmetec.smartfamily.bean;

import java.util.Date;

/**
 * 腰围数据模型
 */

public class WaistlineBean {

    private String ResultID;
    private String PName;
    private String PID;
    private String PSex;
    private String PIDCard;
    private String WaistLine;
    private String Hip;
    /**
     * The ratio is stored as given, not derived. Setting WaistLine or Hip leaves it unchanged, so
     * the three values stay consistent only if the caller sets them together. For example, waist
     * 80 and hip 100 match a ratio of 0.8 only when the caller supplies 0.8.
     */
    private String WaistHipRatio;
    /**
     * Both Date fields are held by reference. The getters return the stored object, so changing it
     * afterwards changes the bean.
     */
    private Date TestingTime;
    private Date TS;
    private String Status;

    public String getResultID() {
        return ResultID;
    }

    public void setResultID(String resultID) {
        ResultID = resultID;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String pName) {
        PName = pName;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String pid) {
        PID = pid;
    }

    public String getPSex() {
        return PSex;
    }

    public void setPSex(String pSex) {
        PSex = pSex;
    }

    public String getPIDCard() {
        return PIDCard;
    }

    public void setPIDCard(String pidCard) {
        PIDCard = pidCard;
    }

    public String getWaistLine() {
        return WaistLine;
    }

    public void setWaistLine(String waistLine) {
        WaistLine = waistLine;
    }

    public String getHip() {
        return Hip;
    }

    public void setHip(String hip) {
        Hip = hip;
    }

    public String getWaistHipRatio() {
        return WaistHipRatio;
    }

    public void setWaistHipRatio(String waistHipRatio) {
        WaistHipRatio = waistHipRatio;
    }

    public Date getTestingTime() {
        return TestingTime;
    }

    public void setTestingTime(Date testingTime) {
        TestingTime = testingTime;
    }

    public Date getTS() {
        return TS;
    }

    public void setTS(Date ts) {
        TS = ts;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
