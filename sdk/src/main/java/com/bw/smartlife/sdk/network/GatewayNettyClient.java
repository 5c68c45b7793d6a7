/*
 * Keeps one TCP connection from the SDK to a gateway over Netty, and sends commands through a
 * bounded queue that one background thread drains. getInstance() creates the singleton, whose
 * constructor builds a Bootstrap with an idle timer, a frame decoder and
 * GatewayNettyClientHandler, then starts the sender thread. connect() saves the address and starts
 * an attempt unless one is running or connected; the connect listener stores the channel on
 * success, or schedules another connect() after 3 seconds on failure. insertCmd() registers a
 * reply listener with ResponseHelper before queueing the command, and the handler routes replies
 * back through that helper. uninit() stops the sender thread, closes the channel and shuts down
 * the event loop; while the group is still set, it also clears the singleton so the next
 * getInstance() builds a new client.
 */
package com.bw.smartlife.sdk.network;

import android.util.Log;

import com.bw.smartlife.sdk.utils.ByteBufUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * NettyClient，用于SDK与网关端交互，包含长连接操作，断开状态重连
 */
public class GatewayNettyClient implements INettyClient {
	/**
	 * Last address passed to connect(). The listener's retry and the handler's channelInactive
	 * both reuse it, and they skip reconnecting while ip is null or empty or port is 0.
	 */
	private String ip;
	private int port;

	private EventLoopGroup group = null;
	private Bootstrap bootstrap = null;
	/**
	 * Values of connectState. connect() returns early for CONNECTED and CONNECTING, so one
	 * attempt runs at a time.
	 */
	public static final int DISCONNECTION = 0, CONNECTING = 1, CONNECTED = 2;

	/**
	 * Set only by a successful connect. The sender thread writes through its channel and discards
	 * commands taken while it is null.
	 */
	private ChannelFuture channelFuture = null;

	// 线程安全消息队列
	private ArrayBlockingQueue<String> sendQueue = new ArrayBlockingQueue<String>(5000);
	private boolean sendFlag = true;
	private SendThread sendThread = new SendThread();

	// 连接状态
	private int connectState = 0;
	/**
	 * Reconnect permission. uninit() clears it, so neither the delayed retry nor channelInactive
	 * reconnects. A successful connect sets it again, and so does the handler's rebuild.
	 */
	private boolean flag = true;
	private OnConnectStatusListener onConnectStatusListener = null;
	private OnHeartBeatStatusListener onHeartBeatStatusListener = null;
	/**
	 * The handler raises this on each writer-idle event and clears it on each message read. At 3
	 * the handler tears this client down and replaces it.
	 */
	private int pingCount = 0;

	/**
	 * Read by the pipeline initializer each time a channel is built, not when the initializer is
	 * created, so each handler gets the instance current at connect time.
	 */
	private static GatewayNettyClient nettyClient;

	/**
	 * synchronized, so concurrent first calls create a single client. After uninit() has set the
	 * field to null, the next call builds a new client with a new event loop and a new sender
	 * thread.
	 */
	public static synchronized GatewayNettyClient getInstance(){
		if(nettyClient == null){
			nettyClient = new GatewayNettyClient();
		}
		return nettyClient;
	}
	
	private GatewayNettyClient() {
		init();
	}

	/**
	 * Runs once per instance, from the constructor. startSendThread() calls Thread.start(), and
	 * Java allows that only once for each thread object.
	 */
	private void init() {
		setConnectState(DISCONNECTION);
		bootstrap = new Bootstrap();

		group = new NioEventLoopGroup();
		bootstrap.group(group);
		bootstrap.channel(NioSocketChannel.class);
		bootstrap.option(ChannelOption.TCP_NODELAY, true);
		bootstrap.option(ChannelOption.SO_KEEPALIVE, true);

		bootstrap.handler(new ChannelInitializer<SocketChannel>() {
			@Override
			protected void initChannel(SocketChannel channel) throws Exception {
				ChannelPipeline pipeline = channel.pipeline();
				// Fires reader-idle and writer-idle events after 60 seconds without reads or
				// writes; all-idle is off. The handler counts the writer-idle events as missed
				// heartbeats.
				pipeline.addLast("idleStateHandler", new IdleStateHandler(60, 60, 0));
				pipeline.addLast("messageDecoder", new MessageDecoder()); // 字符串解码
				pipeline.addLast("clientHandler", new GatewayNettyClientHandler(nettyClient));
			}
		});

		// 开启发送消息线程
		startSendThread();
	}

	/**
	 * flag is cleared before anything closes. A pending 3-second retry, or the channelInactive
	 * caused by the close below, then finds it false and does not connect again.
	 */
	public void uninit() {
		Log.d("GatewayNettyClient", "---uninit----");
		flag = false;

		// 停止发送消息线程
		stopSendThread();

		if (null != channelFuture) {
			channelFuture.channel().closeFuture();
			channelFuture.channel().close();
			channelFuture = null;
		}
		if (null != group) {
			group.shutdownGracefully(); // 退出事件循环，断线重连的时候需要调用此方法
			group = null;
			nettyClient = null;
			bootstrap = null;
		}

		setConnectState(DISCONNECTION);
	}

	/**
	 * The address is stored even when the method returns early, so later reconnects use the newest
	 * values. The state becomes CONNECTING before the asynchronous connect starts, so a second
	 * call made meanwhile returns; the listener later sets CONNECTED or DISCONNECTION.
	 */
	@Override
	public void connect(String ip, int port) {
		this.ip = ip;
		this.port = port;
		Log.d("GatewayNettyClient","---------connect---------"+getConnectState());
		if (getConnectState() == CONNECTED || getConnectState() == CONNECTING)
			return;

		setConnectState(CONNECTING);
		if (bootstrap != null) {
			try {
				bootstrap.connect(ip, port).addListener(listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 从队列取出命令
	 */
	private class SendThread extends Thread {
		/**
		 * take() blocks until a command is queued. The interrupt from stopSendThread() wakes it
		 * with an exception, and the loop condition then sees sendFlag false. Commands taken while
		 * channelFuture is null are discarded.
		 */
		public void run() {
			while (sendFlag) {
				try {
					String message = sendQueue.take();
					if (channelFuture != null && message != null) {
						Log.d("SendThread", "=======发送消息========");
						Log.d("SendThread", "send ,length=" + message.length() + " , " + message);
						channelFuture.channel().writeAndFlush(ByteBufUtils.getSendByteBuf(message));
					}
				} catch (Exception e) {
					if (!sendFlag) {
						sendThread.interrupt();
					}
				}
			}
		}
	};

	/**
	 * Pending commands are dropped, not sent.
	 */
	private void stopSendThread() {
		sendQueue.clear();
		sendFlag = false;
		sendThread.interrupt();
	}

	private void startSendThread() {
		sendQueue.clear();
		sendFlag = true;
		sendThread.start();
	}

	/**
	 * 监听channelFuture
	 */
	private ChannelFutureListener listener = new ChannelFutureListener() {
		// Runs when the attempt ends. On failure the retry runs on the failed channel's event loop
		// 3 seconds later, and it checks flag and the address only then, so an uninit() in between
		// stops it.
		@Override
		public void operationComplete(ChannelFuture future) throws Exception {
			if (future.isSuccess()) {
				channelFuture = future;
				setConnectState(CONNECTED);
				flag = true;
				Log.d("GatewayNettyClient", "CONNECTED!");
				if (onConnectStatusListener != null) {
					onConnectStatusListener.onConnected(future);
				}
			} else {
				setConnectState(DISCONNECTION);
				Log.d("GatewayNettyClient", "DISCONNECTION");
				future.channel().eventLoop().schedule(new Runnable() {
					public void run() {
	
		                if (flag && ip != null && !ip.equals("") && port != 0) {
	                        connect(ip, port);
		                }
					}
				}, 3, TimeUnit.SECONDS);
				if (onConnectStatusListener != null) {
					onConnectStatusListener.onDisconnected(future);
				}
			}
		}
	};

	/**
	 * Written by the connect listener and by the handler's channelActive and channelInactive on
	 * the event loop, and by connect() and uninit() on the caller's thread.
	 */
	public void setConnectState(int connectState) {
		this.connectState = connectState;
	}

	public int getConnectState() {
		return connectState;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public boolean isFlag() {
		return flag;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	/**
	 * A listener already in gatewayResponseListeners is not added again, so a listener object
	 * reused for several commands is registered once.
	 */
	@Override
	public void insertCmd(String cmd, ResponseListener listener) {
		if (null != listener && !ResponseHelper.gatewayResponseListeners.contains(listener)) {
			ResponseHelper.addListener(listener);
		}
		// The listener is registered first, so that a quick reply finds it.
		// offer() returns false once 5000 commands are pending, and the command is then dropped
		// without error. The listener is still registered.
		sendQueue.offer(cmd);
	}

	public void setOnConnectStatusListener(OnConnectStatusListener onConnectStatusListener) {
		this.onConnectStatusListener = onConnectStatusListener;
	}

	public OnConnectStatusListener getOnConnectStatusListener() {
		return onConnectStatusListener;
	}

	public OnHeartBeatStatusListener getOnHeartBeatStatusListener() {
		return onHeartBeatStatusListener;
	}

	public void setOnHeartBeatStatusListener(OnHeartBeatStatusListener onHeartBeatStatusListener) {
		this.onHeartBeatStatusListener = onHeartBeatStatusListener;
	}

	public int getPingCount() {
		return pingCount;
	}

	public void setPingCount(int pingCount) {
		this.pingCount = pingCount;
	}

}
