/*
 * Serializable bean for one action inside a timer, shaped like the scene action bean with an extra
 * id field. Unlike that bean, every int here starts at 0, so an unset device_id, scene_id or delay
 * cannot be told apart from a real 0. The two Boolean flags start as null.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class TimerModelContent implements Serializable{

	private String modelID;  //用于与云端本地表中的timerID对应
	private int pk;
	private int id;
	private int type;
	private int device_id;
	private int scene_id;
	private int delay;
	private String device_status;
	private String keyName;
	/**
	 * Boxed Boolean, so getSwitch and getOnOrOff return null until set, and unboxing that null
	 * into a boolean throws NullPointerException.
	 */
	private Boolean isSwitch;
	private Boolean onOrOff;

    /**
     * Accessor pair is named getSwitch and setSwitch although the field is isSwitch.
     */
    public Boolean getSwitch() {
        return isSwitch;
    }

    public void setSwitch(Boolean aSwitch) {
        isSwitch = aSwitch;
    }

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


	public int getPk() {
		return pk;
	}

	public void setPk(int pk) {
		this.pk = pk;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getDevice_id() {
		return device_id;
	}

	public void setDevice_id(int device_id) {
		this.device_id = device_id;
	}

	public int getScene_id() {
		return scene_id;
	}

	public void setScene_id(int scene_id) {
		this.scene_id = scene_id;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public String getDevice_status() {
		return device_status;
	}

	public void setDevice_status(String device_status) {
		this.device_status = device_status;
	}

	public String getModelID() {
		return modelID;
	}

	public void setModelID(String modelID) {
		this.modelID = modelID;
	}


}
