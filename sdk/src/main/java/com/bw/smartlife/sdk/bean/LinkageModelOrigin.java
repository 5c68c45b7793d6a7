/*
 * Serializable bean for one origin entry of a linkage, holding an originID string, a device id, an
 * int condition and a device status string. Lists of these are passed to the linkage add and edit
 * calls in ILinkageDao, which read the fields through the getters.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class LinkageModelOrigin implements Serializable{
	private String originID;
	private int device_id;
	private int condition;
	private String device_status;
	private int pk;

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    /**
     * Leaves every field at its default, null for the strings and 0 for the ints, until the
     * setters fill them in.
     */
    public LinkageModelOrigin(){

	}

	public String getOriginID() {
		return originID;
	}

	public void setOriginID(String originID) {
		this.originID = originID;
	}

	public int getDevice_id() {
		return device_id;
	}

	public void setDevice_id(int device_id) {
		this.device_id = device_id;
	}

	public int getCondition() {
		return condition;
	}

	public void setCondition(int condition) {
		this.condition = condition;
	}

	public String getDevice_status() {
		return device_status;
	}

	public void setDevice_status(String device_status) {
		this.device_status = device_status;
	}



}
