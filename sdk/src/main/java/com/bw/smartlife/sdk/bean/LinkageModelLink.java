package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * One action of a linkage: type 0 sets a device to device_status (JSON object text), type 1 runs a scene.
 */
public class LinkageModelLink implements Serializable {

	private int type;
	private int delay;
	private int device_id;
	private String device_status;
	private int scene_id;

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

	public int getDevice_id() {
		return device_id;
	}

	public void setDevice_id(int device_id) {
		this.device_id = device_id;
	}

	public String getDevice_status() {
		return device_status;
	}

	public void setDevice_status(String device_status) {
		this.device_status = device_status;
	}

	public int getScene_id() {
		return scene_id;
	}

	public void setScene_id(int scene_id) {
		this.scene_id = scene_id;
	}
}
