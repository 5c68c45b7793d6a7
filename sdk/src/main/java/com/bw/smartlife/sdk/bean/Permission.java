/*
 * A Serializable, mutable record of one gateway user's phone number, lock user id, permission
 * level and allowed device ids.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What a gateway user may use: permission 0 all devices, above 0 only deviceList.
 */
public class Permission implements Serializable {

	private String phoneNum;
	private int lock_user_id;
	private int permission;
	/**
	 * The setter keeps the caller's list itself, so later changes to that list show through the
	 * getter. It is null until set.
	 */
	private List<Integer> deviceList;

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public int getLock_user_id() {
		return lock_user_id;
	}

	public void setLock_user_id(int lock_user_id) {
		this.lock_user_id = lock_user_id;
	}

	public int getPermission() {
		return permission;
	}

	public void setPermission(int permission) {
		this.permission = permission;
	}

	public List<Integer> getDeviceList() {
		return deviceList;
	}

	public void setDeviceList(List<Integer> deviceList) {
		this.deviceList = deviceList;
	}
}
