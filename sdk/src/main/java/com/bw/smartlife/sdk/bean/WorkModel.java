/*
 * A Serializable, mutable record of one thermostat work mode for a device. It keeps both set
 * points whichever mode is chosen.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * A named thermostat work mode: sys_mode "cool" uses coolPoint, "heat" heatPoint.
 */
public class WorkModel implements Serializable {

	private int deviceId;
	private String name;
	private String sysModel;
	/**
	 * ServicesTest sets 24 here with sysModel cool and reads it back from the gateway's reply
	 * under the key coolpoint.
	 */
	private int coolPoint;
	private int heatPoint;

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSysModel() {
		return sysModel;
	}

	public void setSysModel(String sysModel) {
		this.sysModel = sysModel;
	}

	public int getCoolPoint() {
		return coolPoint;
	}

	public void setCoolPoint(int coolPoint) {
		this.coolPoint = coolPoint;
	}

	public int getHeatPoint() {
		return heatPoint;
	}

	public void setHeatPoint(int heatPoint) {
		this.heatPoint = heatPoint;
	}
}
