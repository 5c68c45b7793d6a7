/*
 * Sets the contract for the gateway and remote clients: connect to an address and queue a command
 * with a reply listener. It also defines the callbacks they raise for connection events and
 * heartbeats.
 */
package com.bw.smartlife.sdk.network;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;

public interface INettyClient {
	
	/**
	 * 连接服务器
	 * @param ip
	 * @param port
	 */
	public void connect(final String ip, final int port);
	
	/**
	 * 发送指令
	 * @param cmd
	 * @param listener
	 */
	public void insertCmd(final String cmd, final ResponseListener listener);
		
	/**
	 * 连接状态监听接口
	 */
	public interface OnConnectStatusListener{

		public void onConnected(ChannelFuture future);
		
		public void onDisconnected(ChannelFuture future);
		
		public void onChannelInactive(ChannelHandlerContext ctx);
		
		public void onChannelRead(ChannelHandlerContext ctx, Object msg);
		
		public void onExceptionCaught(ChannelHandlerContext ctx, Throwable cause);
		
	}
	
	/**
	 * 心跳状态接口
	 */
	public interface OnHeartBeatStatusListener{
		/**
		 * The gateway handler calls this on each writer-idle event while fewer than 3 have passed
		 * without a read.
		 */
		public void onSendHeartBeatPacket();

		/**
		 * Called on the third such event, after the old client is torn down.
		 */
		public void onLoseHeartBeat();

	}

}
