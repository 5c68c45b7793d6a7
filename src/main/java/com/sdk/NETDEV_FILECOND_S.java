/*
 * Public-field holder for file type, begin and end times, channel ID and file name.
 */
package com.sdk;

public class NETDEV_FILECOND_S {
	public int  dwFileType;
	public long tBeginTime;
	public long tEndTime;
	public int  dwChannelID;
	public String szFileName;
};
