/*
 * Carries one blood-oxygen result: SPO2 and the rest of the record as String fields, each behind a
 * plain getter and setter with no parsing or checks.
 */
package com.jalmetec.smartfamily.bean;

public class OxygenBean {
	private String SPO2;// 血氧值SPO2

	public String getSPO2() {
		return SPO2;
	}

	/**
	 * The parameter differs from the capitalized field only in case, so the bare assignment
	 * reaches the field.
	 */
	public void setSPO2(String sPO2) {
		SPO2 = sPO2;
	}

	/**
	 * These fields come after the SPO2 accessors. Field order in a Java class does not affect
	 * access, so the getters below still read them normally.
	 */
	private String Status;
	private String PIDCard;
	private String TestingTime;
	private String PSex;
	private String ResultID;
	private String PID;
	private String PName;
	private String TS;

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getPIDCard() {
		return PIDCard;
	}

	public void setPIDCard(String pIDCard) {
		PIDCard = pIDCard;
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

	public String getResultID() {
		return ResultID;
	}

	public void setResultID(String resultID) {
		ResultID = resultID;
	}

	public String getPID() {
		return PID;
	}

	public void setPID(String pID) {
		PID = pID;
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

	public void setTS(String tS) {
		TS = tS;
	}
}
