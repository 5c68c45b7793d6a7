/*
 * Public-field holder for file type, time range, channel, window handle, download speed and link
 * mode.
 */
package com.sdk;

public class NETDEV_PLAYBACKCOND_S {
	public int  dwFileType;
	public long tBeginTime;
	public long tEndTime;
	public int  dwChannelID;
	public int  hPlayWnd;
	public int  dwDownloadSpeed;
	public int 	 dwLinkMode;		// 1 TCP; 0 UDP
};
