/*
 * Has the same shape as MyWorkMode, but the int field is coolpoint. It reads 0 until set, and
 * sys_mode and name are plain text accessors.
 */
package com.jalmetec.smartfamily.bean;

public class MyWorkModeCoolpoint {
	private int coolpoint;
	private String sys_mode;
	private String name;

	public int getCoolpoint() {
		return coolpoint;
	}

	public void setCoolpoint(int coolpoint) {
		this.coolpoint = coolpoint;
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
