/*
 * Holds no state. Its constructor only calls the Object constructor.
 */
package com.jalmetec.smartfamily.bean;

public class PackName {

	public PackName() {
		super();
	}
}
