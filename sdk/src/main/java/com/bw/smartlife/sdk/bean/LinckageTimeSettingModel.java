/*
 * A Serializable, mutable holder for the period in which a linkage may fire. Dates and times are
 * kept as text and never parsed here, and type, mode and repeat are plain ints stored as given.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * When a linkage is active: type 0 between start_date and end_date, otherwise by repeat.
 */
public class LinckageTimeSettingModel implements Serializable {

	/**
	 * ServicesTest sets only this field, to 1, and leaves every other field at null or 0.
	 */
	private int type;
	private int mode;
	private String start_date;
	private String end_date;
	private String start_time;
	private String end_time;
	private int repeat;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public int getRepeat() {
		return repeat;
	}

	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}
}
