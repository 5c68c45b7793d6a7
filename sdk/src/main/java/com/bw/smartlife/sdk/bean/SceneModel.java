/*
 * A Serializable, mutable record of a scene's id, name, room, delay and bound switch, stored
 * without checks.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * A scene of the gateway. device_id is the scene switch bound to it; -1 means none.
 */
public class SceneModel implements Serializable {

	private int id;
	private String name;
	private int room_id;
	private int delay;
	/**
	 * Starts at -1 rather than Java's default 0, so a scene built with new and never given a
	 * switch already reads as having none.
	 */
	private int device_id = -1;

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

	public int getRoom_id() {
		return room_id;
	}

	public void setRoom_id(int room_id) {
		this.room_id = room_id;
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
}
