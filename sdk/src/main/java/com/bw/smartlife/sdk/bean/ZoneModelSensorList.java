package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * A sensor of a zone and whether it is armed in that zone.
 */
public class ZoneModelSensorList implements Serializable {

	private int id;
	private int state;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
