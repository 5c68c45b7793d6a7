package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/**
 * A room of the gateway. The id is given by the gateway when the room is added.
 */
public class Room implements Serializable {

	private int id;
	private String name;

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
}
