/*
 * Keeps one static, process-wide list of ResponseListeners that RemoteNettyClientHandler searches
 * when replies arrive: by msg id for responses, or by message class and name for reports.
 */
package com.bw.smartlife.sdk.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResponseHelper {
	public static List<ResponseListener> gatewayResponseListeners = new ArrayList<ResponseListener>();
	
	public static void addListener(ResponseListener listener) {
		gatewayResponseListeners.add(listener);
	}
	
	public static void removeListener(ResponseListener listener) {
		gatewayResponseListeners.remove(listener);
	}
	
	public static void clearListeners() {
		gatewayResponseListeners.clear();
	}
	
	public static int getListenersSize() {
		return gatewayResponseListeners.size();
	}
	
	/**
	 * Returns the first listener whose msg id equals id and leaves it registered; a null id or no
	 * match gives null.
	 */
	public static ResponseListener getListenerWithIndex(String id) {
		for (ResponseListener listener : gatewayResponseListeners) {
			if (listener.getMsgId() != null && listener.getMsgId().equals(id)) {
				return listener;
			}
		}
		return null;
	}
	
	/**
	 * Like getListenerWithIndex but unregisters the match, through the iterator so the list is not
	 * changed under the loop.
	 */
	public static ResponseListener removeListenerWithIndex(String id) {
		Iterator<ResponseListener> iterator = gatewayResponseListeners.iterator();
		while (iterator.hasNext()) {
			ResponseListener listener = iterator.next();
			if (listener.getMsgId() != null && listener.getMsgId().equals(id)) {
				iterator.remove();
				return listener;
			}
		}
		return null;
	}
	
	/**
	 * Any null argument makes this a no-op; only the first listener matching class, name and
	 * getId() is removed, so duplicates need repeated calls.
	 */
	public static void removeListenerWithMsgclassAndName(String id, String msgClass, String msgName) {
		if (msgClass == null || msgName == null || id == null) {
			return;
		}
		
		for (int i = 0; i < gatewayResponseListeners.size(); i++) {
			ResponseListener listener = gatewayResponseListeners.get(i);
			if (listener.getMsgClass() != null && listener.getMsgName() != null && listener.getId() != null
					&& listener.getMsgClass().equals(msgClass) && listener.getMsgName().equals(msgName)
					&& listener.getId().equals(id)) {
				gatewayResponseListeners.remove(i);
				break;
			}
		}
	}
}
