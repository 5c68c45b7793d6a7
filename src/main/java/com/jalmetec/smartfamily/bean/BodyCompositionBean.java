package com.jalmetec.smartfamily.bean;

public class BodyCompositionBean {

    /**
     * All values are Strings, null until set. BMI, IdealWeight, BodyFatRate, MuscleAmount and
     * MetastasisKcal are stored as given, and nothing here derives one from another.
     */
    private String BodyFatRate;
    private String Status;
    /**
     * The identity fields repeat in each measurement bean with no common base type. Keep their
     * names and types in step with the other beans.
     */
    private String PIDCard;
    private String TestingTime;
    private String MuscleAmount;
    private String PSex;
    private String MetastasisKcal;
    private String ResultID;
    private String PID;
    private String BMI;
    private String PName;
    private String TS;
    private String IdealWeight;

    public String getBodyFatRate()
    {
        return this.BodyFatRate;
    }

    public void setBodyFatRate(String paramString)
    {
        this.BodyFatRate = paramString;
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

    public String getMuscleAmount()
    {
        return this.MuscleAmount;
    }

    public void setMuscleAmount(String paramString)
    {
        this.MuscleAmount = paramString;
    }

    public String getPSex()
    {
        return this.PSex;
    }

    public void setPSex(String paramString)
    {
        this.PSex = paramString;
    }

    public String getMetastasisKcal()
    {
        return this.MetastasisKcal;
    }

    public void setMetastasisKcal(String paramString)
    {
        this.MetastasisKcal = paramString;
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

    public String getBMI()
    {
        return this.BMI;
    }

    public void setBMI(String paramString)
    {
        this.BMI = paramString;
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

    public String getIdealWeight()
    {
        return this.IdealWeight;
    }

    public void setIdealWeight(String paramString)
    {
        this.IdealWeight = paramString;
    }
}
