/*
 * Holds one mode entry: an int heatpoint, which reads 0 until set, plus sys_mode and name text,
 * each with a plain getter and setter.
 */
package com.jalmetec.smartfamily.bean;

public class MyWorkMode {
	private int heatpoint;
	private String sys_mode;
	private String name;

	public int getHeatpoint() {
		return heatpoint;
	}

	public void setHeatpoint(int heatpoint) {
		this.heatpoint = heatpoint;
	}

	public String getSys_mode() {
		return sys_mode;
	}

	public void setSys_mode(String sys_mode) {
		this.sys_mode = sys_mode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
