/*
 * Holds one result record as String fields with plain getters and setters. No parsing, unit
 * handling or validation happens here, so every value, including the readings and TestingTime, is
 * kept exactly as the caller set it. Unset fields read as null.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 血脂  的 实体类
 */

public class BloodFatBean {

    /**
     * Each field name begins with a capital and is matched by a getX/setX pair; for example, GT is
     * read by getGT and written by setGT.
     */
    private String Status;
    private String GT;
    private String PIDCard;
    private String TestingTime;
    private String PSex;
    private String ResultID;
    private String PID;
    private String PName;
    private String TS;
    private String TC;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public String getGT() {
        return GT;
    }

    public void setGT(String value) {
        this.GT = value;
    }

    public String getPIDCard() {
        return PIDCard;
    }

    public void setPIDCard(String value) {
        this.PIDCard = value;
    }

    public String getTestingTime() {
        return TestingTime;
    }

    public void setTestingTime(String value) {
        this.TestingTime = value;
    }

    public String getPSex() {
        return PSex;
    }

    public void setPSex(String value) {
        this.PSex = value;
    }

    public String getResultID() {
        return ResultID;
    }

    public void setResultID(String value) {
        this.ResultID = value;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String value) {
        this.PID = value;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String value) {
        this.PName = value;
    }

    public String getTS() {
        return TS;
    }

    public void setTS(String value) {
        this.TS = value;
    }

    public String getTC() {
        return TC;
    }

    public void setTC(String value) {
        this.TC = value;
    }
}
