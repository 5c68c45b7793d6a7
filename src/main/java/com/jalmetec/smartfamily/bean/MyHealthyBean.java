/*
 * Carries eight String values for one person record, each behind a plain getter and setter.
 * Nothing is parsed or checked, so PBirthday, Mobile and Status stay as the text that was set, and
 * an unset field reads as null.
 */
package com.jalmetec.smartfamily.bean;

public class MyHealthyBean {
	private String Status;
	private String PIDCard;
	private String PSex;
	private String PID;
	private String PBirthday;
	private String Mobile;
	private String PName;
	private String TS;

	public String getStatus() {
		return Status;
	}

	/**
	 * The field starts with a capital letter and the parameter does not. This plain assignment
	 * therefore writes the field without needing this, and every setter in the class relies on
	 * that difference.
	 */
	public void setStatus(String status) {
		Status = status;
	}

	public String getPIDCard() {
		return PIDCard;
	}

	public void setPIDCard(String pIDCard) {
		PIDCard = pIDCard;
	}

	public String getPSex() {
		return PSex;
	}

	public void setPSex(String pSex) {
		PSex = pSex;
	}

	public String getPID() {
		return PID;
	}

	public void setPID(String pID) {
		PID = pID;
	}

	public String getPBirthday() {
		return PBirthday;
	}

	public void setPBirthday(String pBirthday) {
		PBirthday = pBirthday;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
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
