/*
 * Holds one body-temperature measurement together with the identity of the person measured. It has
 * plain mutable fields with a getter and setter each, and no validation or computation. Callers
 * fill it through the setters and read it back through the getters, and the class keeps no other
 * state.
 */
package com.jalmetec.smartfamily.bean;

import java.util.Date;

/**
 * 体温数据model
 */

public class TemperatureBean {

    private String ResultID;
    private String PID;
    private String PName;
    private String PSex;
    private String PIDCard;
    /**
     * Primitive float, so a reading that was never set comes back as 0.0 rather than null. Callers
     * cannot tell a missing value from a zero reading by this field alone.
     */
    private float Temperature;
    /**
     * The Date is stored and returned by reference, so changing the object obtained from
     * getTestingTime also changes this bean. The same holds for TS.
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

    public String getPID() {
        return PID;
    }

    public void setPID(String pid) {
        PID = pid;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String pName) {
        PName = pName;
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

    public float getTemperature() {
        return Temperature;
    }

    public void setTemperature(float temperature) {
        Temperature = temperature;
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
