/*
 * Plain holder for one point of a power record, an x value paired with an int value, read and
 * written only through its getters and setters.
 */
package com.bw.smartlife.sdk.bean;

public class PowerRecordValue {

	private int pk;
	private int xValue;
	private int value;

	public int getxValue() {
		return xValue;
	}

	public void setxValue(int xValue) {
		this.xValue = xValue;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
