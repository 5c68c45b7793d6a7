package com.sdk;

/**
 * Plain holder for a cloud device login; fields are public and never checked here.
 */
public class NETDEV_CLOUD_DEV_LOGIN_S {
	public String szDeviceName;		/* 设备名字(SN) */
	public String szDevicePassword;	/* 设备密码*/
	public int dwT2UTimeout;		/* t2u caller info refurbish timeout */
};
