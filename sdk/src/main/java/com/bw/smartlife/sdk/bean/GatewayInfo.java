/*
 * A plain mutable record of one gateway found on the LAN: serial number, alias, IP address and
 * port, and its network settings. Each setter stores its argument unchanged and each getter
 * returns it, with no checks or conversion.
 */
package com.bw.smartlife.sdk.bean;

/**
 * A gateway found by SearchGateway: its address on the LAN and its network settings.
 */
public class GatewayInfo {

	private String sn;
	private String ip;
	private String alias;
	private int port;
	private String gateway;
	private String dns;
	private int net_mode;
	private String netmask;

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getDns() {
		return dns;
	}

	public void setDns(String dns) {
		this.dns = dns;
	}

	public int getNet_mode() {
		return net_mode;
	}

	public void setNet_mode(int net_mode) {
		this.net_mode = net_mode;
	}

	public String getNetmask() {
		return netmask;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}
}
