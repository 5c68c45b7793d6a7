/*
 * Turns decoded frames and channel events of GatewayNettyClient into listener calls. Writer-idle
 * events raise the client's pingCount. Below 3, the heartbeat listener is asked to send a packet;
 * at 3, the client is torn down and a new singleton receives the same listeners. channelRead
 * resets the count. parseJson then matches each "@#$%"-framed JSON reply to the ResponseListener
 * registered for its msg_id, or passes a report to every gateway listener whose class and name
 * match, and it posts each callback to the Android main thread. channelInactive marks the client
 * disconnected and reconnects to the saved address when flag allows.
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

/**
 * NettyClientHandler属于底层，每次有消息的时候都会从这里面走
 */
public class GatewayNettyClientHandler extends ChannelInboundHandlerAdapter {

	/**
	 * Fixed when the channel is created, so all events of one connection go to the same client
	 * instance.
	 */
	private GatewayNettyClient nettyClient = null;
	private final String TAG = "GatewayClientHandler";

	public GatewayNettyClientHandler(GatewayNettyClient nettyClient) {
		super();
		this.nettyClient = nettyClient;
	}

	/**
	 * 时间触发
	 * 
	 */
	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {

		if (evt instanceof IdleStateEvent) {// 如果事件是IdleStateEvent（主要用于检测客户端/服务器 的读写状态），读写空闲时间进行处理
			IdleStateEvent event = (IdleStateEvent) evt;
			if (event.state() == IdleState.WRITER_IDLE) {// 如果发送空闲，则发送ping消息
				// Counting happens only while a heartbeat listener is set; with none, idle periods
				// never rebuild the connection.
				if (nettyClient.getOnHeartBeatStatusListener() != null) {
					// Example: a read resets the count to 0. Idle events at 60 and 120 seconds
					// give 1 and 2, and each sends a heartbeat; the event at 180 seconds gives 3
					// and starts the rebuild.
					nettyClient.setPingCount(nettyClient.getPingCount() + 1);
					
					if (nettyClient.getPingCount() >= 3) {
						System.out.println("---GatewayNettyClientHndler ...,pingCount = "+nettyClient.getPingCount()+"");
						//PING一次为60秒，即连续发送没回应的信息为3分钟，就认为连接异常
						//释放这条连接，重新创建一条连接
						// 记录心跳接口
						INettyClient.OnHeartBeatStatusListener onHeartBeatStatusListener = nettyClient.getOnHeartBeatStatusListener(); 
						INettyClient.OnConnectStatusListener onConnectStatusListener;
						onConnectStatusListener = nettyClient.getOnConnectStatusListener();
						
						// Closes this channel. Its channelInactive then sees flag false on this
						// old instance and does not reconnect.
						nettyClient.uninit();
						
						// The new client holds no address, so no connection starts here; a later
						// connect() call is needed.
						GatewayNettyClient.getInstance().setFlag(true);
						GatewayNettyClient.getInstance().setOnHeartBeatStatusListener(onHeartBeatStatusListener);
						GatewayNettyClient.getInstance().setOnConnectStatusListener(onConnectStatusListener);
						GatewayNettyClient.getInstance().getOnHeartBeatStatusListener().onLoseHeartBeat();
						
						GatewayNettyClient.getInstance().setPingCount(0);
						// Returning here skips super.userEventTriggered, so this idle event goes
						// no further down the pipeline.
						return;
					}else {
						
						nettyClient.getOnHeartBeatStatusListener().onSendHeartBeatPacket();
					}
	            }
				
	        }
		}
	
        super.userEventTriggered(ctx, evt);
	}
	
	
	/**
	 * 通道活动后进行回调
	 */
	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		Log.d("NettyClientHandler", "=====网关连接成功=====");

		// Marks the client connected as soon as the channel is up. The client's connect listener
		// sets the same state.
		nettyClient.setConnectState(GatewayNettyClient.CONNECTED);

		super.channelActive(ctx);
	}

	/**
	 * 当连接断开时，进行重连
	 */
	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		Log.d(TAG, "-------网关重连------");

		// Reset first, because connect() returns at once while the state is CONNECTED.
		nettyClient.setConnectState(GatewayNettyClient.DISCONNECTION);
		ctx.channel().eventLoop();

		// Reconnects at once to the saved address unless uninit() cleared flag. If an attempt
		// fails, the client's connect listener retries every 3 seconds.
		if (nettyClient.isFlag() && null != nettyClient.getIp() && !nettyClient.getIp().equals("") && nettyClient.getPort() != 0) {
			nettyClient.connect(nettyClient.getIp(), nettyClient.getPort());
		}

		if (nettyClient.getOnConnectStatusListener() != null) {
			nettyClient.getOnConnectStatusListener().onChannelInactive(ctx);
		}

		super.channelInactive(ctx);
	}

	/**
	 * netty要读取到的消息协议必须遵守align+length+content格式
	 */
	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
		// Any message read shows the connection alive, so idle periods are counted from 0 again.
		nettyClient.setPingCount(0);

		// MessageDecoder emits only Strings, so the cast holds for every frame. The connect-status
		// listener gets the raw message even when it is empty or fails to parse.
		String message = (String) msg;
		Log.d(TAG, "网关端回复的消息 : " + message);
		if (null != message && !message.equals("")) {
			parseJson(message);
		}
		if (nettyClient.getOnConnectStatusListener() != null) {
			nettyClient.getOnConnectStatusListener().onChannelRead(ctx, msg);
		}
	}

	/**
	 * 进行异常捕获
	 */
	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		// The close leads to channelInactive, which reconnects when flag allows.
		ctx.close();
		Log.e(TAG, "Unexpected exception from downstream : " + cause.getMessage());
		if (nettyClient.getOnConnectStatusListener() != null) {
			nettyClient.getOnConnectStatusListener().onExceptionCaught(ctx, cause);
		}
	}

	/**
	 * 读取完成
	 */
	@Override
	public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
		ctx.fireChannelReadComplete();
		Log.d(TAG, "channelReadComplete");
	}

	/**
	 * 处理返回的json数据
	 * 
	 * @param message
	 */
	private void parseJson(String message) {
		// A missing msg_class, msg_name or msg_type field, or bad JSON, lands in the catch and
		// drops the message. msg_id and end may be absent or null.
		try {
			
			if (message.startsWith("@#$%")) {
				// Skips the 4 marker characters and the 4 hex length characters that the decoder
				// checked, leaving the JSON body.
				message = message.substring(8);
				final JSONObject json = new JSONObject(message);
				final String msgClass = json.getString("msg_class");
				final String msgName = json.getString("msg_name");
				final String msgIndex = json.isNull("msg_id") ? null : json
						.getString("msg_id");
				final String msgType = json.getString("msg_type");
				// Example: a reply in three parts arrives with end 0, 0, 1. The first two parts
				// use getListenerWithIndex, and the third removes the listener, so later messages
				// with that msg_id find none.
				Integer end = json.isNull("end") ? null : json.getInt("end");//返回消息的结束标识0表示还有后续消息，1表示结束

				if ("response".equals(msgType)) {
					//如果end==null走这条分支，为保证兼容问题
					if(end == null || end == 1){
						final ResponseListener responseListener = ResponseHelper.removeListenerWithIndex(msgIndex);
						if (null != responseListener) {
							// The callback is posted to the main looper, so listener code runs on
							// the UI thread and not on the event loop.
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									responseListener.onResponse(json);
								}
							});
						}
						
					}else{
						//有后续消息获取监听器但不移除
						final ResponseListener listener = ResponseHelper.getListenerWithIndex(msgIndex);
						if (null != listener) {
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									listener.onResponse(json);
								}
							});
						}
					}
					
				} else if ("report".equals(msgType)) {
					// A listener missing a class or a name is skipped. Reports remove no listener,
					// so each matching one is called for every matching report.
					for (final ResponseListener gatewayListener : ResponseHelper.gatewayResponseListeners) {
						if (gatewayListener.getMsgClass() != null && gatewayListener.getMsgName() != null) {
							if (gatewayListener.getMsgClass().equals(msgClass) && gatewayListener.getMsgName().equals(msgName)) {
								new Handler(Looper.getMainLooper()).post(new Runnable() {
									@Override
									public void run() {
										gatewayListener.onResponse(json);		
									}
								});
							}
						}
					}
				}
			}
			
		} catch (Exception e) {
			Log.e(TAG, "parseJson exception: " + e.getMessage());
			e.printStackTrace();
		}

	}
	
	
}
