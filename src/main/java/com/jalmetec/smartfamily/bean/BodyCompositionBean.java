/*
 * Holds one result record as thirteen String fields, each with a getter and setter that pass the
 * value through unchanged. Values such as BMI, BodyFatRate, MuscleAmount, MetastasisKcal and
 * IdealWeight are stored as text and never converted here, so callers must parse them before doing
 * arithmetic. Fields never set read as null.
 */
package com.jalmetec.smartfamily.bean;

public class BodyCompositionBean {

    /**
     * The eight fields shared with the other result beans (Status, PIDCard, TestingTime, PSex,
     * ResultID, PID, PName, TS) are mixed in among the ones specific to this record.
     */
    private String BodyFatRate;
    private String Status;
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

    public void setBodyFatRate(String bodyFatRate)
    {
        this.BodyFatRate = bodyFatRate;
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

    public String getMuscleAmount()
    {
        return this.MuscleAmount;
    }

    public void setMuscleAmount(String muscleAmount)
    {
        this.MuscleAmount = muscleAmount;
    }

    public String getPSex()
    {
        return this.PSex;
    }

    public void setPSex(String pSex)
    {
        this.PSex = pSex;
    }

    public String getMetastasisKcal()
    {
        return this.MetastasisKcal;
    }

    public void setMetastasisKcal(String metastasisKcal)
    {
        this.MetastasisKcal = metastasisKcal;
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

    public String getBMI()
    {
        return this.BMI;
    }

    /**
     * Stores the text as given; a value such as "22.5" is not checked to be a number.
     */
    public void setBMI(String bmi)
    {
        this.BMI = bmi;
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

    public String getIdealWeight()
    {
        return this.IdealWeight;
    }

    public void setIdealWeight(String idealWeight)
    {
        this.IdealWeight = idealWeight;
    }
}
