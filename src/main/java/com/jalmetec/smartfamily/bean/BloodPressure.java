package com.jalmetec.smartfamily.bean;

/**
 * 名称: 血压的javabean
 */

public class BloodPressure {

    /**
     * Every field is a String and null until set. Nothing checks that SBP, DBP, MBP and Pulse are
     * numeric or consistent with each other.
     */
    private String Status;
    private String SBP;
    /**
     * The identity fields repeat in each measurement bean with no common base type. Renaming one
     * here leaves the others unchanged.
     */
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

    public void setStatus(String paramString)
    {
        this.Status = paramString;
    }

    public String getSBP()
    {
        return this.SBP;
    }

    public void setSBP(String paramString)
    {
        this.SBP = paramString;
    }

    public String getPIDCard()
    {
        return this.PIDCard;
    }

    public void setPIDCard(String paramString)
    {
        this.PIDCard = paramString;
    }

    public String getTestingTime()
    {
        return this.TestingTime;
    }

    public void setTestingTime(String paramString)
    {
        this.TestingTime = paramString;
    }

    public String getPSex()
    {
        return this.PSex;
    }

    public void setPSex(String paramString)
    {
        this.PSex = paramString;
    }

    public String getResultID()
    {
        return this.ResultID;
    }

    public void setResultID(String paramString)
    {
        this.ResultID = paramString;
    }

    public String getDBP()
    {
        return this.DBP;
    }

    public void setDBP(String paramString)
    {
        this.DBP = paramString;
    }

    public String getPID()
    {
        return this.PID;
    }

    public void setPID(String paramString)
    {
        this.PID = paramString;
    }

    public String getPulse()
    {
        return this.Pulse;
    }

    public void setPulse(String paramString)
    {
        this.Pulse = paramString;
    }

    public String getPName()
    {
        return this.PName;
    }

    public void setPName(String paramString)
    {
        this.PName = paramString;
    }

    public String getTS()
    {
        return this.TS;
    }

    public void setTS(String paramString)
    {
        this.TS = paramString;
    }

    public String getMBP()
    {
        return this.MBP;
    }

    public void setMBP(String paramString)
    {
        this.MBP = paramString;
    }
}
