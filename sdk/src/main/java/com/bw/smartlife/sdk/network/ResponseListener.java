package com.bw.smartlife.sdk.network;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Callback for one request, matched to its reply by msg_id. A listener made with a msg_id calls
 * timeout() on the main thread when no reply has come within TIMEOUT ms, and is then dropped from
 * ResponseHelper. A listener made with msg_class and msg_name receives the matching reports and
 * never times out. Subclasses that override onResponse call super.onResponse.
 */
public abstract class ResponseListener {
	public static final long TIMEOUT = 10 * 1000;

	private String msgId;
	private String id;
	private String msgClass;
	private String msgName;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			ResponseHelper.removeListener(ResponseListener.this);
			timeout();
		}
	};

	public ResponseListener(String msgId) {
		this.msgId = msgId;
		handler.postDelayed(timeoutTask, TIMEOUT);
	}

	/**
	 * Listens for reports of msgClass/msgName; id names the listener for
	 * ResponseHelper.removeListenerWithMsgclassAndName.
	 */
	public ResponseListener(String id, String msgClass, String msgName) {
		this.id = id;
		this.msgClass = msgClass;
		this.msgName = msgName;
	}

	public abstract void timeout();

	public void onResponse(JSONObject jsonObject) {
		handler.removeCallbacks(timeoutTask);
	}

	public String getMsgId() {
		return msgId;
	}

	public String getId() {
		return id;
	}

	public String getMsgClass() {
		return msgClass;
	}

	public String getMsgName() {
		return msgName;
	}
}
