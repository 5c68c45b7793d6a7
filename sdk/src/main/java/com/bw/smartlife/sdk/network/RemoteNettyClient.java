/*
 * Keeps one TCP connection from the SDK to a remote server over Netty. It has the same structure
 * as the gateway client: a singleton from getInstance(), a pipeline of idle timer, frame decoder
 * and RemoteNettyClientHandler, a bounded command queue drained by one sender thread, and a
 * connect listener that retries 3 seconds after a failed attempt. Here channelFuture, sendFlag and
 * flag are volatile, so the sender thread and the event loop see writes made by other threads. The
 * sender also writes only while the channel is active. uninit() tears everything down and, while
 * the group is still set, clears the singleton.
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
 * NettyClient，用于SDK与服务器交互，包含长连接操作，断开状态重连
 */
public class RemoteNettyClient implements INettyClient {
	/**
	 * Last address passed to connect(). The listener's delayed retry reuses it and skips the retry
	 * while ip is null or empty or port is 0.
	 */
	private String ip;
	private int port;

	private EventLoopGroup group = null;
	private Bootstrap bootstrap = null;
	public static final int DISCONNECTION = 0, CONNECTING = 1, CONNECTED = 2;

	/**
	 * Set by the connect listener on the event loop and read by the sender thread; volatile makes
	 * the new value visible to that thread.
	 */
	private volatile ChannelFuture channelFuture = null;

	// 线程安全消息队列
	private ArrayBlockingQueue<String> sendQueue = new ArrayBlockingQueue<String>(5000);
	/**
	 * Loop condition of SendThread. It is written by other threads, so volatile lets the loop see
	 * a stop.
	 */
	private volatile boolean sendFlag = true;
	private SendThread sendThread = new SendThread();

	// 连接状态
	private int connectState = 0;
	/**
	 * Reconnect permission. uninit() clears it so that the 3-second retry does nothing, and a
	 * successful connect sets it again.
	 */
	private volatile boolean flag = true;
	private OnConnectStatusListener onConnectStatusListener = null;
	private OnHeartBeatStatusListener onHeartBeatStatusListener = null;
	
	private int pingCount = 0;

	private static RemoteNettyClient nettyClient;

	/**
	 * synchronized, so concurrent first calls create a single client. After uninit() has cleared
	 * the field, the next call builds a new client with its own event loop and sender thread.
	 */
	public static synchronized RemoteNettyClient getInstance(){
		if(nettyClient == null){
			nettyClient = new RemoteNettyClient();
		}
		return nettyClient;
	}
	
	private RemoteNettyClient() {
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
				// writes; all-idle is off.
				pipeline.addLast("idleStateHandler", new IdleStateHandler(60, 60, 0));

				pipeline.addLast("messageDecoder", new MessageDecoder()); // 字符串解码
				// nettyClient is the static field, read when each channel is initialised during
				// connect, after getInstance() has assigned it.
				pipeline.addLast("clientHandler", new RemoteNettyClientHandler(nettyClient));
			}
		});

		// 开启发送消息线程
		startSendThread();
	}

	/**
	 * flag is cleared before anything closes, so a retry already scheduled finds it false and does
	 * not connect again.
	 */
	public void uninit() {
		Log.d("RemoteNettyClient", "---uninit----");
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
	 * The address is stored even when the method returns early. The state becomes CONNECTING
	 * before the asynchronous connect starts, so a second call made meanwhile returns; the
	 * listener later sets CONNECTED or DISCONNECTION.
	 */
	@Override
	public void connect(String ip, int port) {
		this.ip = ip;
		this.port = port;
		Log.d("RemoteNettyClient","---------connect---------"+getConnectState());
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
		 * take() blocks until a command arrives, and interrupt() wakes it so the loop can see
		 * sendFlag = false. Commands taken while channelFuture is null or its channel is not
		 * active are discarded.
		 */
		public void run() {
			while (sendFlag) {
				try {
					String message = sendQueue.take();
					// Read once into a local, so a concurrent uninit() that sets the field to null
					// between the check and the write does not affect this iteration.
					ChannelFuture current = channelFuture;
					if (current != null && current.channel().isActive() && message != null) {
						Log.d("SendThread", "=======向服务器发送消息========");
						Log.d("SendThread", "send ,length=" + message.length() + " , " + message);
						current.channel().writeAndFlush(ByteBufUtils.getSendByteBuf(message));
					}
				} catch (InterruptedException e) {
					// Sets the interrupt status on this thread again; the loop ends once it sees
					// sendFlag false.
					sendThread.interrupt();
				} catch (Exception e) {
					Log.e("SendThread", "send failed", e);
				}
			}
		}
	};

	/**
	 * Pending commands are dropped, not sent, and the interrupt wakes a take() that is blocked.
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
				Log.d("RemoteNettyClient", "CONNECTED!");
				if (onConnectStatusListener != null) {
					onConnectStatusListener.onConnected(future);
				}
			} else {
				setConnectState(DISCONNECTION);
				Log.d("RemoteNettyClient", "DISCONNECTION");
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
	 * Not volatile, unlike the other shared fields, and written by the connect listener and by the
	 * callers of connect() and uninit().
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
