/*
 * Holds one eyesight measurement with a getter and setter per field and no logic. It records the
 * measured person's identity, left-eye, right-eye and both-eye results, a color-blindness result,
 * and two time values. Unlike the temperature and waistline beans, every field here is a String,
 * the times included. Code that sorts or formats by time must therefore parse TestingTime and TS
 * itself.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 视力数据model
 */

public class VisionBean {

    private String ResultID;
    private String PID;
    private String PName;
    private String PSex;
    private String PIDCard;
    /**
     * The eye results and the color-blindness result are text. No numeric range or allowed value
     * is checked, and an unset field reads null.
     */
    private String LeftEye;
    private String RightEye;
    private String TwoEye;
    private String ColorBlind;
    /**
     * Both times are strings, so ordering beans by these fields compares them character by
     * character unless the values are parsed first.
     */
    private String TestingTime;
    private String TS;
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getPIDCard() {
        return PIDCard;
    }

    public void setPIDCard(String pidCard) {
        PIDCard = pidCard;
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

    public void setPSex(String pSex) {
        PSex = pSex;
    }

    public String getLeftEye() {
        return LeftEye;
    }

    public void setLeftEye(String leftEye) {
        LeftEye = leftEye;
    }

    public String getResultID() {
        return ResultID;
    }

    public void setResultID(String resultID) {
        ResultID = resultID;
    }

    public String getRightEye() {
        return RightEye;
    }

    public void setRightEye(String rightEye) {
        RightEye = rightEye;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String pid) {
        PID = pid;
    }

    public String getColorBlind() {
        return ColorBlind;
    }

    public void setColorBlind(String colorBlind) {
        ColorBlind = colorBlind;
    }

    public String getTwoEye() {
        return TwoEye;
    }

    public void setTwoEye(String twoEye) {
        TwoEye = twoEye;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String pName) {
        PName = pName;
    }

    public String getTS() {
        return TS;
    }

    public void setTS(String ts) {
        TS = ts;
    }
}
