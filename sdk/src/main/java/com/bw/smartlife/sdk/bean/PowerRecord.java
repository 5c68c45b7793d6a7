package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * A power record query: unit "hour" wants year, month and day, "day" year and month, "month" year.
 */
public class PowerRecord implements Serializable {

	private int device_id;
	private String unit;
	private int year;
	private int month;
	private int day;

	public int getDevice_id() {
		return device_id;
	}

	public void setDevice_id(int device_id) {
		this.device_id = device_id;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}
}
