/*
 * A Serializable, mutable record of a timer's id, name, type, enabled state, date, time and repeat
 * value. Dates and times stay as text and are never checked against their formats here.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * A timer of the gateway: date "yyyy-MM-dd" and time "HH:mm", repeat the week days, state 1 enabled.
 */
public class TimerModel implements Serializable {

	private int id;
	private String name;
	private int type;
	/**
	 * ServicesTest sets this to 1 locally and then sends the whole timer through timer_control to
	 * enable it.
	 */
	private int state;
	private String date;
	private String time;
	private int repeat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getRepeat() {
		return repeat;
	}

	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}
}
