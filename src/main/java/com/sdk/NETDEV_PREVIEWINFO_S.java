package com.sdk;

/**
 * Live preview request; the stream index starts at 1, not 0.
 */
public class NETDEV_PREVIEWINFO_S {
	public int dwChannelID;
	//1:主码流; 2:子码流; 3:第三码流
	public int dwStreamIndex;
	//1:TCP; 0:UDP
	public int dwLinkMode;
};
