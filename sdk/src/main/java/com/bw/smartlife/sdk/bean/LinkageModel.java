/*
 * A Serializable, mutable record of a linkage's id, name, enabled state and delay, with setters
 * that store values unchecked.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * A linkage of the gateway: its origins start its links; state 1 enabled.
 */
public class LinkageModel implements Serializable {

	/**
	 * Stays 0 until set from the id in the gateway's add reply, as ServicesTest does before
	 * enabling the linkage.
	 */
	private int id;
	private String name;
	private int state;
	private int delay;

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

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}
}
