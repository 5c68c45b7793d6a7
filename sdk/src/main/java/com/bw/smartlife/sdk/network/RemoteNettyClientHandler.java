/*
 * Netty inbound handler that ties one RemoteNettyClient to its channel: it records connect state,
 * reconnects after a drop when the client allows it, and passes channel events on to the client's
 * connect-status listener. Inbound text that starts with the frame marker is parsed as JSON and
 * routed to ResponseListeners held in ResponseHelper, with each callback posted to the Android
 * main thread. The client's ping count is state shared by channelRead, which clears it, and
 * userEventTriggered, which raises it on writer-idle events.
 */
package com.bw.smartlife.sdk.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import org.json.JSONObject;

public class RemoteNettyClientHandler extends ChannelInboundHandlerAdapter {
	private final String TAG = "RemoteClientHandler";
	private RemoteNettyClient nettyClient = null;
	
	public RemoteNettyClientHandler(RemoteNettyClient nettyClient) {
		this.nettyClient = nettyClient;
	}
	
	//连接成功
	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		Log.d(TAG, "=====服务器连接成功=====");
		nettyClient.setConnectState(2);
		super.channelActive(ctx);
	}
	
	//断开连接，重新连接
	@Override
	public void channelInactive(final ChannelHandlerContext ctx) throws Exception {
		Log.d(TAG, "-------服务器重连------");
		nettyClient.setConnectState(0);
		ctx.channel().eventLoop();
		//断开自动重连
		if (nettyClient.isFlag() && nettyClient.getIp() != null && !nettyClient.getIp().equals("") && nettyClient.getPort() != 0) {
			nettyClient.connect(nettyClient.getIp(), nettyClient.getPort());
		}
		if (nettyClient.getOnConnectStatusListener() != null) {
			nettyClient.getOnConnectStatusListener().onChannelInactive(ctx);
		}
		super.channelInactive(ctx);
	}

	//读取消息
	@Override
	public void channelRead(final ChannelHandlerContext ctx, Object msg) throws Exception {
		// Any message read shows the connection alive, so idle periods are counted from 0 again.
		nettyClient.setPingCount(0);
		// The cast assumes an earlier pipeline stage decodes frames to String; another type throws
		// and reaches exceptionCaught.
		String str = (String) msg;//读取字符串
		Log.d(TAG, "服务器端回复的消息 : " + str);
		
		if(str != null && !str.equals("")) {
			parseJson(str);
		}
		
		if (nettyClient.getOnConnectStatusListener() != null) {
			nettyClient.getOnConnectStatusListener().onChannelRead(ctx, msg);
		}
	}
	
	//异常信息
	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		// Closing an active channel fires channelInactive, so an error can lead to a reconnect.
		ctx.close();
		Log.e(TAG, "Unexpected exception from downstream : " + cause.getMessage());
		if (nettyClient.getOnConnectStatusListener() != null) {
			nettyClient.getOnConnectStatusListener().onExceptionCaught(ctx, cause);
		}
	}
	
	@Override
	public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
		ctx.fireChannelReadComplete();
		Log.d(TAG,"channelReadComplete");
	}
	
	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
		// Writer-idle events are counted only while a heartbeat listener is set. Example: with no
		// message read in between, the first and second events send a heartbeat, and the third
		// reports the loss instead.
		if (evt instanceof IdleStateEvent) {
			IdleStateEvent e = (IdleStateEvent) evt;
			if (e.state() == IdleState.WRITER_IDLE ) {
				if (nettyClient.getOnHeartBeatStatusListener() != null) {
					int pingCount = nettyClient.getPingCount();
					++pingCount;
					nettyClient.setPingCount(pingCount);

					// 连续3次心跳无响应，重置客户端并通知心跳丢失
					if (pingCount >= 3) {
						System.out.println("---RemoteNettyClientHndler ...,pingCount = "+pingCount);
						// Listeners are read before uninit() and set on the instance from
						// getInstance() afterwards, which then reports the loss; returning skips
						// the super call.
						INettyClient.OnHeartBeatStatusListener tempListener = nettyClient.getOnHeartBeatStatusListener();
						INettyClient.OnConnectStatusListener tempConnectListener = nettyClient.getOnConnectStatusListener();
						nettyClient.uninit();
						RemoteNettyClient.getInstance().setFlag(true);
						RemoteNettyClient.getInstance().setOnHeartBeatStatusListener(tempListener);
						RemoteNettyClient.getInstance().setOnConnectStatusListener(tempConnectListener);
						RemoteNettyClient.getInstance().getOnHeartBeatStatusListener().onLoseHeartBeat();
						RemoteNettyClient.getInstance().setPingCount(0);
						return;
					}
					else {
						nettyClient.getOnHeartBeatStatusListener().onSendHeartBeatPacket();
					}
				}
				
			} else if (e.state() == IdleState.READER_IDLE){
			}
		}
		
		super.userEventTriggered(ctx, evt);
	}
	
	/**
	 * msg_class, msg_name and msg_type are required; a frame without one, or with bad JSON, throws
	 * and is only logged.
	 */
	private void parseJson(String responseJsonStr) {
		try {
			if (!responseJsonStr.startsWith("@#$%")) {
				return;
				}
			// Drops the first eight characters, the four-character marker plus the four after it,
			// leaving the JSON body.
			responseJsonStr = responseJsonStr.substring(8);
			final JSONObject json = new JSONObject(responseJsonStr);
			String msgClass = json.getString("msg_class");
			String msgName = json.getString("msg_name");
			String msgId = json.isNull("msg_id") ? null : json.getString("msg_id");
			String msgType = json.getString("msg_type");
			Integer end = json.isNull("end") ? null : json.getInt("end");
			
			if ("response".equals(msgType)) {
				// With end present and not 1 the reply has more parts, so the listener is found
				// but kept; end 1 or no end removes it. Example: parts with end 0, 0, 1 reach one
				// listener three times, unregistering it on the third. A null msg_id matches no
				// listener.
				if (end != null && end != 1) {
					final ResponseListener listener = ResponseHelper.getListenerWithIndex(msgId);
					if (listener != null) {
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							
							@Override
							public void run() {
								listener.onResponse(json);							
							}
						});
					}
			} else {
				final ResponseListener listener = ResponseHelper.removeListenerWithIndex(msgId);
				if (listener != null) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						
						@Override
						public void run() {
							listener.onResponse(json);							
						}
					});
				}
				}
			} else if ("report".equals(msgType)) {
					// Reports carry no reply id: every listener whose class and name both match
					// receives it, and none is removed.
					for (final ResponseListener listener : ResponseHelper.gatewayResponseListeners) {
						if (listener.getMsgClass() != null && listener.getMsgName() != null
								&& listener.getMsgClass().equals(msgClass) && listener.getMsgName().equals(msgName)) {
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									listener.onResponse(json);
								}
							});
						}
					}
				}
			} catch (Exception e) {
				Log.e(TAG, "parseJson exception: " + e.getMessage());
				e.printStackTrace();
			}
		}
}
