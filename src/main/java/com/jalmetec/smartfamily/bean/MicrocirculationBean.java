/*
 * Holds one microcirculation test result, with patient details, test time, status and the advice
 * texts as strings. Each getter and setter passes its value through unchanged. The capitalized
 * field names mean some setters assign the bare field name, because their lowercase parameter
 * names don't shadow it.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 微循环检测结果实体
 *
 */
public class MicrocirculationBean {
  private String PName;//姓名
  private String ResultID; //报告单id
  private String TestingTime;//检测日期时间
  private String TS;//舌体高级特征
  private String PIDCard;
  private String Status;//状态
  private String PSex;//测试人性别
  private String PID;//高级特征结果编号
  private String Analysis;//微循环特征分析
  private String Advice;//保健建议
  private String TipAndEva;//中医宜忌

  public String getStatus() {
    return Status;
  }

  /**
   * The parameter is lowercase status, so the bare Status means the field. If the parameter were
   * renamed Status, this line would assign the parameter to itself and the field would stay null.
   */
  public void setStatus(String status) {
    Status = status;
  }

  public String getTipAndEva() {
    return TipAndEva;
  }

  public void setTipAndEva(String tipAndEva) {
    TipAndEva = tipAndEva;
  }

  public String getPIDCard() {
    return PIDCard;
  }

  /**
   * Here the parameter shares the field's name PIDCard, so this. is needed to reach the field,
   * unlike setters such as setStatus.
   */
  public void setPIDCard(String PIDCard) {
    this.PIDCard = PIDCard;
  }

  public String getTestingTime() {
    return TestingTime;
  }

  /**
   * Case again tells the lowercase parameter testingTime apart from the field TestingTime, so no
   * this. is needed.
   */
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

  public String getPID() {
    return PID;
  }

  public void setPID(String PID) {
    this.PID = PID;
  }

  public String getAnalysis() {
    return Analysis;
  }

  public void setAnalysis(String analysis) {
    Analysis = analysis;
  }

  public String getAdvice() {
    return Advice;
  }

  public void setAdvice(String advice) {
    Advice = advice;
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
}
