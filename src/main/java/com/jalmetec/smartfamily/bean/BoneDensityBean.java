/*
 * Holds one result record as eleven String fields, each with a getter and setter that pass the
 * value through unchanged. Readings such as BoneStrength, TScore and TP are text here and must be
 * parsed before any numeric use. An unset field reads as null.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 类介绍:  骨密度的实体类
 */
public class BoneDensityBean {
    private String BoneStrength;
    private String Status;
    private String PIDCard;
    private String TestingTime;
    private String PSex;
    private String ResultID;
    private String PID;
    /**
     * TScore is a separate field from TS, with its own getTScore and setTScore; the two names are
     * easy to mix up.
     */
    private String TScore;
    private String PName;
    private String TS;
    private String TP;

    public String getBoneStrength()
    {
        return this.BoneStrength;
    }

    public void setBoneStrength(String boneStrength)
    {
        this.BoneStrength = boneStrength;
    }

    public String getStatus()
    {
        return this.Status;
    }

    public void setStatus(String status)
    {
        this.Status = status;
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

    public String getPID()
    {
        return this.PID;
    }

    public void setPID(String pid)
    {
        this.PID = pid;
    }

    public String getTScore()
    {
        return this.TScore;
    }

    public void setTScore(String tScore)
    {
        this.TScore = tScore;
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

    public String getTP()
    {
        return this.TP;
    }

    public void setTP(String tp)
    {
        this.TP = tp;
    }
}
