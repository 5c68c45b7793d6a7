/*
 * Holds one set of ECG values entirely as text: PIDCard, PID, PName and PSex, a testing time, a
 * status, a result id, a heart rate and the TS, QTC, QRS, QT and PR values. Because every value is
 * a String, any numeric use needs parsing by the caller, and each getter returns null until its
 * setter is called.
 */
package com.jalmetec.smartfamily.bean;

public class ECGBean {

    private String PIDCard;
    private String PID;
    private String PName;

    public String getPIDCard() {
        return PIDCard;
    }

    public void setPIDCard(String PIDCard) {
        this.PIDCard = PIDCard;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public String getTS() {
        return TS;
    }

    public void setTS(String TS) {
        this.TS = TS;
    }

    public String getQTC() {
        return QTC;
    }

    public void setQTC(String QTC) {
        this.QTC = QTC;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this prefix;
     * setTestingTime, setResultID and setHeartRate work the same way.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public String getQRS() {
        return QRS;
    }

    public void setQRS(String QRS) {
        this.QRS = QRS;
    }

    public String getTestingTime() {
        return TestingTime;
    }

    public void setTestingTime(String testingTime) {
        TestingTime = testingTime;
    }

    public String getPSex() {
        return PSex;
    }

    public void setPSex(String PSex) {
        this.PSex = PSex;
    }

    public String getResultID() {
        return ResultID;
    }

    public void setResultID(String resultID) {
        ResultID = resultID;
    }

    public String getQT() {
        return QT;
    }

    public void setQT(String QT) {
        this.QT = QT;
    }

    public String getPR() {
        return PR;
    }

    public void setPR(String PR) {
        this.PR = PR;
    }

    public String getHeartRate() {
        return HeartRate;
    }

    public void setHeartRate(String heartRate) {
        HeartRate = heartRate;
    }

    /**
     * Fields from TS onward are declared after the accessors; their placement does not change
     * behavior.
     */
    private String TS;
    private String QTC;
    private String Status;
    private String QRS;
    private String TestingTime;
    private String PSex;
    private String ResultID;
    private String QT;
    private String PR;
    private String HeartRate;
}
