package com.jalmetec.smartfamily.bean;

/**
 * 类介绍:  骨密度的实体类
 */
public class BoneDensityBean {
    /**
     * All values are Strings, null until set. BoneStrength, TScore and TP are stored as given,
     * with no parsing or range check.
     */
    private String BoneStrength;
    private String Status;
    /**
     * The identity fields repeat in each measurement bean with no common base type. A change to
     * one bean must be repeated in the others.
     */
    private String PIDCard;
    private String TestingTime;
    private String PSex;
    private String ResultID;
    private String PID;
    private String TScore;
    private String PName;
    private String TS;
    private String TP;

    public String getBoneStrength()
    {
        return this.BoneStrength;
    }

    public void setBoneStrength(String paramString)
    {
        this.BoneStrength = paramString;
    }

    public String getStatus()
    {
        return this.Status;
    }

    public void setStatus(String paramString)
    {
        this.Status = paramString;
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

    public String getPID()
    {
        return this.PID;
    }

    public void setPID(String paramString)
    {
        this.PID = paramString;
    }

    public String getTScore()
    {
        return this.TScore;
    }

    public void setTScore(String paramString)
    {
        this.TScore = paramString;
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

    public String getTP()
    {
        return this.TP;
    }

    public void setTP(String paramString)
    {
        this.TP = paramString;
    }
}
