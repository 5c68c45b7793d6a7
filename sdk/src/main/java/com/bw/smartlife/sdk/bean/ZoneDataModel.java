/*
 * Pairs one ZoneModel with its list of ZoneModelSensorList entries; both stay null until their
 * setters run.
 */
package com.bw.smartlife.sdk.bean;

import java.util.List;

public class ZoneDataModel {

	private ZoneModel zone;

	private List<ZoneModelSensorList> sensorLists;

	public ZoneModel getZone() {
		return zone;
	}

	public void setZone(ZoneModel zone) {
		this.zone = zone;
	}

	/**
	 * Returns the stored list itself, so edits to it change this object.
	 */
	public List<ZoneModelSensorList> getSensorLists() {
		return sensorLists;
	}

	public void setSensorLists(List<ZoneModelSensorList> sensorLists) {
		this.sensorLists = sensorLists;
	}
}
