/*
 * Serializable bean for one action inside a scene, carrying a target device id, a type, a delay, a
 * scene id, a device status string and a key name. Several int fields start at -1 instead of 0,
 * and the two Boolean flags start as null.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class SceneModelContent implements Serializable{
	private int pk;
	private String modelID;  //用于与云端本地表中的sceneID对应
	/**
	 * device_id, delay and scene_id each read back as -1 until set, so an unfilled instance never
	 * reports 0 for them.
	 */
	private int device_id = -1;
	private int type = 0;
	private int delay = -1;
	private int scene_id = -1;
	private String device_status;
	private String keyName;
	/**
	 * Boxed Boolean, so isSwitch and onOrOff stay null until set; unboxing a null getter result
	 * into a boolean throws NullPointerException.
	 */
	private Boolean isSwitch;
	private Boolean onOrOff;

	public Boolean getOnOrOff() {
		return onOrOff;
	}

	public void setOnOrOff(Boolean onOrOff) {
		this.onOrOff = onOrOff;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	/**
	 * Accessor pair is named getSwitch and setSwitch although the field is isSwitch.
	 */
	public Boolean getSwitch() {
		return isSwitch;
	}

	public void setSwitch(Boolean aSwitch) {
		isSwitch = aSwitch;
	}

	public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getModelID() {
		return modelID;
	}

	public void setModelID(String modelID) {
		this.modelID = modelID;
	}

	public int getDevice_id() {
		return device_id;
	}

	public void setDevice_id(int device_id) {
		this.device_id = device_id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public int getScene_id() {
		return scene_id;
	}

	public void setScene_id(int scene_id) {
		this.scene_id = scene_id;
	}

	public String getDevice_status() {
		return device_status;
	}

	public void setDevice_status(String device_status) {
		this.device_status = device_status;
	}


}
