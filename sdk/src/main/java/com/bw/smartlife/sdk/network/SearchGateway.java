/*
 * Discovers gateways on the local network over UDP broadcast within a single ten-second run. run()
 * binds a send and a receive socket, starts MultiSendRunnable to broadcast discovery requests, and
 * loops on receive(). In that loop parseIp() adds each newly seen gateway to the shared gateways
 * list, and a copy is posted to the registered NetworkInfoCallback on the main thread. The loop
 * ends when runFlag is cleared, by the ten-second timer or by receive() after ten calls, and
 * closing the sockets unblocks a waiting receive.
 */
package com.bw.smartlife.sdk.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.bw.smartlife.sdk.utils.BwInstructCreator;
import com.bw.smartlife.sdk.utils.MsgTool;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGateway extends Thread {
	private final int BROADCAST_SEND_PORT = 7103; // 发送广播的端口号
	private final int BROADCAST_RECEIVE_PORT = 7102;// 接受广播的端口号
	/**
	 * Defaults to the limited broadcast address unless the smartlife.broadcast.host system
	 * property is set.
	 */
	private final String BROADCAST_IP = System.getProperty("smartlife.broadcast.host", "255.255.255.255");
	
	private DatagramSocket mDatagramSendSocket = null,mDatagramReceiveSocket = null;
	private InetAddress mInetAddress = null;
	private Thread multiSendThread = null;

	private boolean runFlag = true;//线程运行标志
	/**
	 * Holds a reply too short to parse, ten characters or fewer, until the next one arrives and is
	 * prepended to it.
	 */
	private String mRemain = "";
	public final String REPORT_COORDINATOR_IP = "E1";
	private List<GatewayInfo> gateways = new ArrayList<GatewayInfo>();
	private NetworkInfoCallback mNetworkInfoCallback = null;
	private String objSN = null;
	
	/**
	 * Counts receive() calls; the eleventh call closes the sockets.
	 */
	private int count = 0;
	
	private Timer timer;

	public SearchGateway() {
		this(true);
	}
	
	public SearchGateway(boolean notify) {

	}
	
	/**
	 * 初始化
	 * 
	 */
	private void init() {
		try {
			runFlag = true;
			// Both sockets are created unbound so SO_REUSEADDR can be set before bind, letting the
			// ports be bound again while an earlier search's sockets linger; a failure here is
			// only printed and leaves that socket null.
			mDatagramSendSocket = new DatagramSocket(null);
			mDatagramSendSocket.setReuseAddress(true);
			mDatagramSendSocket.bind(new InetSocketAddress(BROADCAST_SEND_PORT));
			
			mDatagramReceiveSocket = new DatagramSocket(null);
			mDatagramReceiveSocket.setReuseAddress(true);
			mDatagramReceiveSocket.bind(new InetSocketAddress(BROADCAST_RECEIVE_PORT));
			mInetAddress = InetAddress.getByName(BROADCAST_IP);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 停止线程并关闭socket
	public void uninit() {
		runFlag = false;
		interrupt();
		if (mDatagramSendSocket != null) {
			mDatagramSendSocket.disconnect();
			mDatagramSendSocket.close();
			mDatagramSendSocket = null;
		}
		
		if (null != mDatagramReceiveSocket) {
			mDatagramReceiveSocket.disconnect();
			mDatagramReceiveSocket.close();
			mDatagramReceiveSocket = null;
		}
	}

	@Override
	public void run() {
		timer = new Timer();
		// Ten seconds after start the final list goes to the callback and the search stops. The
		// callback is captured before posting because stopProcess() clears mNetworkInfoCallback
		// right after, before the posted Runnable runs.
		timer.schedule(new TimerTask() {
            @Override
            public void run() {
            	final NetworkInfoCallback callback = mNetworkInfoCallback;
            	new Handler(Looper.getMainLooper()).post(new Runnable() {		
    				@Override
    				public void run() {
    					if (callback != null) {
			    			callback.addressInfoCallback(gateways);
    					}
    				}
    			});
            	
            	
            	stopProcess();
            }

        }, 10*1000);
		
		init();
		multiSendThread = new Thread(new MultiSendRunnable());
		multiSendThread.start();
		
		while (runFlag) {
			if (mDatagramReceiveSocket != null) {
				try {
					String receivedMsg = receive();
					if (null == receivedMsg)
						continue;
					
					parseIp(receivedMsg);
					// A copy is posted so gateways added while the main thread handles the
					// callback do not change the list it holds.
					final List<GatewayInfo> snapshot = new ArrayList<GatewayInfo>(gateways);
					
					new Handler(Looper.getMainLooper()).post(new Runnable() {		
						@Override
						public void run() {
							if (mNetworkInfoCallback != null) {
					    		mNetworkInfoCallback.addressInfoCallback(snapshot);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		timer.cancel();
		unregisterNetworkCallback();
	}

	/**
	 * Clearing runFlag ends both loops; release() closes the sockets, so a blocked receive()
	 * throws, returns null and lets run() reach its end.
	 */
	public void stopProcess() {
		runFlag = false;
		unregisterNetworkCallback();
	}
	
	/**
	 * 解析网关发现的回复，把新网关加入gateways
	 * 
	 * @param data
	 * @throws JSONException 
	 */
	private void parseIp(String data) throws JSONException {
		// Example: a datagram of the marker, four characters and then JSON splits into an empty
		// first part, which is skipped, and a part whose first four characters are dropped before
		// parsing. A non-empty part shorter than five characters ends the whole parse, dropping
		// the parts after it.
		String str = data;
		if (!mRemain.equals("")) {
			str = mRemain + str;
			mRemain = "";
		}
		
		if (str.length() > 10) {
			String[] datas = str.split("\\@\\#\\$\\%");
			for (int j = 0; j < datas.length; j++) {
				
				if(!TextUtils.isEmpty(datas[j])) {
					if(5 > datas[j].length()) return;
					GatewayInfo info = new GatewayInfo();
					String itemJson = datas[j].substring(4);
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(itemJson) ;
						JSONObject jsonObjectSub = jsonObject.getJSONObject("gateway");
						
						// All eight fields are required: a missing one throws inside the try, and
						// only this entry is dropped.
						String sn = jsonObjectSub.getString("sn");
						if (null != sn) info.setSn(sn);
						String ip = jsonObjectSub.getString("ip");
						if (null != ip) info.setIp(ip);
						String alias = jsonObjectSub.getString("alias");
						if (null != alias) info.setAlias(alias);
						
						int port = jsonObjectSub.getInt("port");
						if (-1 != port) info.setPort(port);
						
						String gateway = jsonObjectSub.getString("gateway");
						if(!gateway.equals("")) info.setGateway(gateway);
						
						String dns = jsonObjectSub.getString("dns");
						if(!dns.equals("")) info.setDns(dns); 
						
						int net_mode = jsonObjectSub.getInt("net_mode");
						if(-1 != net_mode) info.setNet_mode(net_mode);
						
						String netmask = jsonObjectSub.getString("netmask");
						if(!netmask.equals("")) info.setNetmask(netmask);
						
						// Gateways are deduplicated by IP, so a repeated reply, or another gateway
						// reporting the same IP with a different sn, is not added.
						boolean exist = false;
						Iterator<GatewayInfo> iterator = gateways.iterator();
						while (iterator.hasNext()){
							
							GatewayInfo gatewayInfo = iterator.next();
							if(info.getIp().equals(gatewayInfo.getIp())) exist = true;
						}
						
						if(false == exist) gateways.add(info);
					} catch (Exception e) {
						e.getMessage();
					}
				}
				
			}
		} else {
			mRemain = str;
		}

	}

	/**
	 * 接收数据
	 * 
	 * @return
	 * @throws IOException
	 */
	private String receive() throws IOException {
		final int maxSize = 1024;
		byte data[] = new byte[maxSize];
		DatagramPacket packet = new DatagramPacket(data, data.length);
		System.out.println("###准备接收到的数据 ");
		
		count ++;
		if(count>10) {
			uninit();
		}
		
		try {
			if(mDatagramReceiveSocket != null) {
				mDatagramReceiveSocket.receive(packet);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Only the bytes actually received are decoded, with the platform default charset; a
		// datagram longer than the 1024-byte buffer is truncated.
		return new String(data, 0, packet.getLength());
	}
	
	/**
	 * 释放socket
	 * *
	 * @throws IOException
	 */
	private void release() throws IOException {
		runFlag = false;
		interrupt();
		if (mDatagramSendSocket != null) {
			mDatagramSendSocket.disconnect();
			mDatagramSendSocket.close();
			mDatagramSendSocket = null;
		}
		
		if (null != mDatagramReceiveSocket) {
			mDatagramReceiveSocket.disconnect();
			mDatagramReceiveSocket.close();
			mDatagramReceiveSocket = null;
		}
	}
	
	/***
	 * 注册网络状态变化的监听
	 * 
	 * @param networkInfoCallback
	 */
	public void registerNetworkCallback(NetworkInfoCallback networkInfoCallback) {
		mNetworkInfoCallback = networkInfoCallback;
	}

	/**
	 * 移除注册的监听
	 */
	private void unregisterNetworkCallback() {
		try {
			release();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mNetworkInfoCallback = null;
	}
	
	/**
	 * Each pass builds a discovery request with a fresh msg_id and broadcasts the same bytes five
	 * times, 100 ms apart, to BROADCAST_SEND_PORT; passes repeat until runFlag is cleared.
	 */
	private class MultiSendRunnable implements Runnable {

		@Override
		public void run() {
			while (runFlag) {
				JSONObject json = new JSONObject();
				try {
					json.put("api_version", "0.1");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				try {
					json.put("from", "");
					json.put("to", "");
					json.put("msg_id", MsgTool.buildMsgId());
					json.put("msg_class", "gateway_mgmt");
					json.put("msg_name", "gateway_discovery");
					json.put("msg_type", "get");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				String message = json.toString();
				
				new BwInstructCreator();
				byte[] messageByte = BwInstructCreator.createFinalInstruction(message).getBytes();
				send(messageByte);
				
				try {
					SearchGateway.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				send(messageByte);
				
				try {
					SearchGateway.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				send(messageByte);
				
				try {
					SearchGateway.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				send(messageByte);
				
				try {
					SearchGateway.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				send(messageByte);
			}
		}

		private void send(byte[] data) {
				DatagramPacket packet = new DatagramPacket(data, data.length,
						mInetAddress, BROADCAST_SEND_PORT);
				// The field is read once into a local because release() on another thread may set
				// it to null between the check and the send; a closed socket makes send throw
				// IOException, which is printed.
				DatagramSocket socket = mDatagramSendSocket;
				if(socket != null) {
					try {
						socket.send(packet);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
		}
	}
	
	public interface NetworkInfoCallback {
		public void addressInfoCallback(List<GatewayInfo> listGatewayGatewayInfos);
		public void findIpAndPortSocketTimeOut(IOException e);
		public void receiveData(String strData);
	}

	public void setObjSN(String sn) {
		objSN = sn;
		
	}
}
