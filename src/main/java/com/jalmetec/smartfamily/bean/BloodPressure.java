/*
 * Holds one result record as twelve String fields, each with a getter and setter that copy the
 * value in or out unchanged. Readings such as SBP, DBP, MBP and Pulse are text here, so any
 * comparison or arithmetic must parse them first. An unset field reads as null.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 名称: 血压的javabean
 */

public class BloodPressure {

    /**
     * Status, PIDCard, TestingTime, PSex, ResultID, PID, PName and TS also appear in BloodFatBean,
     * BodyCompositionBean and BoneDensityBean, with same-named getters in each.
     */
    private String Status;
    private String SBP;
    private String PIDCard;
    private String TestingTime;
    private String PSex;
    private String ResultID;
    private String DBP;
    private String PID;
    private String Pulse;
    private String PName;
    private String TS;
    private String MBP;

    public String getStatus()
    {
        return this.Status;
    }

    public void setStatus(String status)
    {
        this.Status = status;
    }

    public String getSBP()
    {
        return this.SBP;
    }

    public void setSBP(String sbp)
    {
        this.SBP = sbp;
    }

    public String getPIDCard()
    {
        return this.PIDCard;
    }

    public void setPIDCard(String pidCard)
    {
        this.PIDCard = pidCard;
    }

    public String getTestingTime()
    {
        return this.TestingTime;
    }

    public void setTestingTime(String testingTime)
    {
        this.TestingTime = testingTime;
    }

    public String getPSex()
    {
        return this.PSex;
    }

    public void setPSex(String pSex)
    {
        this.PSex = pSex;
    }

    public String getResultID()
    {
        return this.ResultID;
    }

    public void setResultID(String resultID)
    {
        this.ResultID = resultID;
    }

    public String getDBP()
    {
        return this.DBP;
    }

    public void setDBP(String dbp)
    {
        this.DBP = dbp;
    }

    public String getPID()
    {
        return this.PID;
    }

    public void setPID(String pid)
    {
        this.PID = pid;
    }

    public String getPulse()
    {
        return this.Pulse;
    }

    public void setPulse(String pulse)
    {
        this.Pulse = pulse;
    }

    public String getPName()
    {
        return this.PName;
    }

    public void setPName(String pName)
    {
        this.PName = pName;
    }

    public String getTS()
    {
        return this.TS;
    }

    public void setTS(String ts)
    {
        this.TS = ts;
    }

    public String getMBP()
    {
        return this.MBP;
    }

    public void setMBP(String mbp)
    {
        this.MBP = mbp;
    }
}
