/*
 * Room-device ordering record that Android can pass between components as a Parcelable.
 * writeToParcel writes the three ints and then the two strings, and the Parcel constructor reads
 * them back in exactly that order. CREATOR is how the platform rebuilds instances and arrays from
 * a Parcel.
 */
package com.bw.smartlife.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomDeviceSort implements Parcelable{

	private int   id;      //int 设备排序在云端表的唯一ID
	private int   roomId;       //int 所属房间id
	private int   deviceId;       //int 设备在云端设备表的唯一id
	private String  deviceAttr;       //string 设备属性(smart,roomDevice)
	private String  deviceSort;       //string 设备排序ID(null:未排序)

	public RoomDeviceSort() {
		super();
	}

	/**
	 * Sets only id; roomId and deviceId stay 0 and the two strings stay null.
	 */
	public RoomDeviceSort(int id) {
		super();
		this.id = id;
	}

	public RoomDeviceSort(int id, int roomId, int deviceId, String deviceAttr,
			String deviceSort) {
		super();
		this.id = id;
		this.roomId = roomId;
		this.deviceId = deviceId;
		this.deviceAttr = deviceAttr;
		this.deviceSort = deviceSort;
	}


	/**
	 * Read order must match writeToParcel field for field, because a Parcel has no field names;
	 * swapping two reads would put one value into the wrong field.
	 */
	protected RoomDeviceSort(Parcel in) {
		id = in.readInt();
		roomId = in.readInt();
		deviceId = in.readInt();
		deviceAttr = in.readString();
		deviceSort = in.readString();
	}

	/**
	 * Parcelable types must expose this static CREATOR; Android calls createFromParcel to rebuild
	 * one object and newArray to size arrays of them.
	 */
	public static final Creator<RoomDeviceSort> CREATOR = new Creator<RoomDeviceSort>() {
		@Override
		public RoomDeviceSort createFromParcel(Parcel in) {
			return new RoomDeviceSort(in);
		}

		@Override
		public RoomDeviceSort[] newArray(int size) {
			return new RoomDeviceSort[size];
		}
	};

	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public int getRoomId() {
		return roomId;
	}


	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}


	public int getDeviceId() {
		return deviceId;
	}


	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}


	public String getDeviceAttr() {
		return deviceAttr;
	}


	public void setDeviceAttr(String deviceAttr) {
		this.deviceAttr = deviceAttr;
	}


	public String getDeviceSort() {
		return deviceSort;
	}


	public void setDeviceSort(String deviceSort) {
		this.deviceSort = deviceSort;
	}

	/**
	 * Returning 0 declares that the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Write order is ints id, roomId, deviceId, then strings deviceAttr, deviceSort; any change
	 * here needs the same change in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(roomId);
		dest.writeInt(deviceId);
		dest.writeString(deviceAttr);
		dest.writeString(deviceSort);
	}
}
