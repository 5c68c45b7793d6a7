/*
 * Holds one lung-function test result. Every value is a String behind a plain getter and setter,
 * so figures such as FVC, FEV1 or MVV stay text and are never converted or checked.
 */
package com.jalmetec.smartfamily.bean;

// 肺功能
public class PulmonaryFunction {
	/**
	 * IRV is declared on its own ahead of the other fields and does not appear in the block
	 * comment that lists the field meanings below.
	 */
	private String IRV;



	public String getIRV() {
		return IRV;
	}

	public void setIRV(String iRV) {
		// Setters here assign without this because the parameter name differs from the capitalized
		// field only in case.
		IRV = iRV;
	}

	/**
	 * These fields come after the IRV accessors. Declaration order has no effect on the getters
	 * and setters that follow.
	 */
	private String PIDCard;
	private String PID;
	private String TS;
	private String PName;
	private String Status;
	private String TestingTime;
	private String VC;
	private String PSex;
	private String ResultID;
	private String MVV;
	private String ERV;
	private String FVC;
	private String FEV1;
	private String IC;
	private String TV;

	/*
	 * ResultID 检测结果ID MVV 最大通气量 ERV 补呼气量 FVC 用力呼气量 FEV1 第一秒用力呼气量 IC 深吸气量 VC 肺活量
	 * TV 潮气量 Status 状态 PIDCard 身份证 TestingTime 检测时间 PSex 性别 PID 用户id PName
	 * 用户姓名 TS 时刻
	 */
	public String getPIDCard() {
		return PIDCard;
	}

	public void setPIDCard(String pIDCard) {
		PIDCard = pIDCard;
	}

	public String getPID() {
		return PID;
	}

	public void setPID(String pID) {
		PID = pID;
	}

	public String getTS() {
		return TS;
	}

	public void setTS(String tS) {
		TS = tS;
	}

	public String getPName() {
		return PName;
	}

	public void setPName(String pName) {
		PName = pName;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getTestingTime() {
		return TestingTime;
	}

	public void setTestingTime(String testingTime) {
		TestingTime = testingTime;
	}

	public String getVC() {
		return VC;
	}

	public void setVC(String vC) {
		VC = vC;
	}

	public String getPSex() {
		return PSex;
	}

	public void setPSex(String pSex) {
		PSex = pSex;
	}

	public String getResultID() {
		return ResultID;
	}

	public void setResultID(String resultID) {
		ResultID = resultID;
	}

	public String getMVV() {
		return MVV;
	}

	public void setMVV(String mVV) {
		MVV = mVV;
	}

	public String getERV() {
		return ERV;
	}

	public void setERV(String eRV) {
		ERV = eRV;
	}

	/**
	 * FVC and FEV1 are separate text fields, and nothing here relates one to the other.
	 */
	public String getFVC() {
		return FVC;
	}

	public void setFVC(String fVC) {
		FVC = fVC;
	}

	public String getFEV1() {
		return FEV1;
	}

	public void setFEV1(String fEV1) {
		FEV1 = fEV1;
	}

	public String getIC() {
		return IC;
	}

	public void setIC(String iC) {
		IC = iC;
	}

	public String getTV() {
		return TV;
	}

	public void setTV(String tV) {
		TV = tV;
	}
}
