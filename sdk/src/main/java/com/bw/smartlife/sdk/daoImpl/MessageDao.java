/*
 * Builds msg_mgmt commands that query messages, set a read id, read and change push settings, and
 * get or set an email, then queues each on the supplied client with the caller's listener. Every
 * method writes the common header and adds a body under "message", "config" or "user". It then
 * serialises the object, runs it through a new BwInstructCreator and calls client.insertCmd. These
 * methods catch JSONException themselves and only print the stack trace, so a build failure
 * returns normally and nothing is queued.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IMessageDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDao implements IMessageDao {

	/**
	 * Sends type, begin and count unchanged in the "message" object. No range check is made, so
	 * zero or negative values go out as given; for example, begin 0 and count 20 give
	 * "begin":0,"count":20.
	 */
	@Override
	public void cmd_msg_query(String msg_id, String from, String to, String toke, String type, int begin,int count
			,INettyClient client,ResponseListener listener) {
		JSONObject root = new JSONObject();
		try {
			root.put("api_version", "0.1");
			root.put("from", from);
			root.put("to", to);
			root.put("msg_id", msg_id);
			root.put("msg_class", "msg_mgmt");
			root.put("msg_name", "msg_query");
			root.put("msg_type", "get");
			// The parameter toke is written under the key "token".
			root.put("token", toke);
			JSONObject message = new JSONObject();
			message.put("type", type);
			message.put("begin", begin);
			message.put("count", count);
			root.put("message", message);
			String command = root.toString();
			BwInstructCreator mCreator = new BwInstructCreator();
			client.insertCmd(mCreator.createFinalInstruction(command), listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This overload is identical to the query above except that it also writes device_id into the
	 * same "message" object.
	 */
	@Override
	public void cmd_msg_query(String msg_id, String from, String to, String toke, String type, int begin,int count,
			int device_id,INettyClient client,ResponseListener listener) {
		JSONObject root = new JSONObject();
		try {
			root.put("api_version", "0.1");
			root.put("from", from);
			root.put("to", to);
			root.put("msg_id", msg_id);
			root.put("msg_class", "msg_mgmt");
			root.put("msg_name", "msg_query");
			root.put("msg_type", "get");
			root.put("token", toke);
			JSONObject message = new JSONObject();
			message.put("type", type);
			message.put("begin", begin);
			message.put("count", count);
			// device_id is an int, so the key is always present, even when the value is 0.
			message.put("device_id", device_id);
			root.put("message", message);
			String command = root.toString();
			BwInstructCreator mCreator = new BwInstructCreator();
			client.insertCmd(mCreator.createFinalInstruction(command), listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is a get request whose body holds only the message type.
	 */
	@Override
	public void cmd_unread_num_get(String msg_id, String from, String to,
			String token, String type,INettyClient client,ResponseListener listener) {
		JSONObject root = new JSONObject();
		try {
			root.put("api_version", "0.1");
			root.put("from", from);
			root.put("to", to);
			root.put("msg_id", msg_id);
			root.put("msg_class", "msg_mgmt");
			root.put("msg_name", "unread_num_get");
			root.put("msg_type", "get");
			root.put("token", token);
			JSONObject message = new JSONObject();
			message.put("type", type);
			root.put("message", message);
			String command = root.toString();
			BwInstructCreator mCreator = new BwInstructCreator();
			client.insertCmd(mCreator.createFinalInstruction(command), listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends msg_type "set" with both type and id inside the "message" object.
	 */
	@Override
	public void cmd_read_msgid_set(String msg_id, String from, String to,
			String token, String type, Integer id,INettyClient client,ResponseListener listener) {
		JSONObject root = new JSONObject();
		try {
			root.put("api_version", "0.1");
			root.put("from", from);
			root.put("to", to);
			root.put("msg_id", msg_id);
			root.put("msg_class", "msg_mgmt");
			root.put("msg_name", "read_msgid_set");
			root.put("msg_type", "set");
			root.put("token", token);
			JSONObject message = new JSONObject();
			message.put("type", type);
			message.put("id", id);
			root.put("message", message);
			String command = root.toString();
			BwInstructCreator mCreator = new BwInstructCreator();
			client.insertCmd(mCreator.createFinalInstruction(command), listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the push settings for one type; the body sits under "config" rather than "message".
	 */
	@Override
	public void cmd_msgpush_getconfig(String msg_id, String from, String to,
			String token, String type,INettyClient client,ResponseListener listener) {
		JSONObject root = new JSONObject();
		try {
			root.put("api_version", "0.1");
			root.put("from", from);
			root.put("to", to);
			root.put("msg_id", msg_id);
			root.put("msg_class", "msg_mgmt");
			root.put("msg_name", "msgpush_getconfig");
			root.put("msg_type", "get");
			root.put("token", token);
			JSONObject config = new JSONObject();
			config.put("type", type);
			root.put("config", config);
			String command = root.toString();
			BwInstructCreator mCreator = new BwInstructCreator();
			client.insertCmd(mCreator.createFinalInstruction(command), listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each channel flag is an int written unchanged under "config". For example, app 1, sms 0,
	 * wechat 0 and email 1 give "app":1,"sms":0,"wechat":0,"email":1. No check limits the values
	 * to 0 or 1.
	 */
	@Override
	public void cmd_msgpush_setconfig(String msg_id, String from, String to,
			String token, String type, int app, int sms, int wechat, int email,INettyClient client,ResponseListener listener) {
		JSONObject root = new JSONObject();
		try {
			root.put("api_version", "0.1");
			root.put("from", from);
			root.put("to", to);
			root.put("msg_id", msg_id);
			root.put("msg_class", "msg_mgmt");
			root.put("msg_name", "msgpush_setconfig");
			root.put("msg_type", "set");
			root.put("token", token);
			JSONObject config = new JSONObject();
			config.put("type", type);
			config.put("app", app);
			config.put("sms", sms);
			config.put("wechat", wechat);
			config.put("email", email);
			root.put("config", config);
			String command = root.toString();
			BwInstructCreator mCreator = new BwInstructCreator();
			client.insertCmd(mCreator.createFinalInstruction(command), listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * There is no to parameter, so "to" is sent as an empty string and the gateway is named by
	 * gatewaySn inside "config".
	 */
	@Override
	public void cmd_msgpush_getsmsbalance(String msg_id, String from,
			String token, String gatewaySn,INettyClient client,ResponseListener listener) {
		JSONObject root = new JSONObject();
		try {
			root.put("api_version", "0.1");
			root.put("from", from);
			root.put("to", "");
			root.put("msg_id", msg_id);
			root.put("msg_class", "msg_mgmt");
			root.put("msg_name", "msgpush_getsmsbalance");
			root.put("msg_type", "get");
			root.put("token", token);
			JSONObject config = new JSONObject();
			config.put("gatewaySn", gatewaySn);
			root.put("config", config);
			String command = root.toString();
			BwInstructCreator mCreator = new BwInstructCreator();
			client.insertCmd(mCreator.createFinalInstruction(command), listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * This is a header-only request with no body object, and "to" is sent as an empty string.
	 */
	@Override
	public void cmd_get_email(String msg_id, String from, String token,INettyClient client,ResponseListener listener) {
		JSONObject root = new JSONObject();
		try {
			root.put("api_version", "0.1");
			root.put("from", from);
			root.put("to", "");
			root.put("msg_id", msg_id);
			root.put("msg_class", "msg_mgmt");
			root.put("msg_name", "get_email");
			root.put("msg_type", "get");
			root.put("token", token);
			String command = root.toString();
			BwInstructCreator mCreator = new BwInstructCreator();
			client.insertCmd(mCreator.createFinalInstruction(command), listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The msg_name is "set_email" and the address goes in a "user" object. As in the other calls
	 * without a to parameter, "to" is empty.
	 */
	@Override
	public void cmd_set_mail(String msg_id, String from, String token,
			String email,INettyClient client,ResponseListener listener) {
		JSONObject root = new JSONObject();
		try {
			root.put("api_version", "0.1");
			root.put("from", from);
			root.put("to", "");
			root.put("msg_id", msg_id);
			root.put("msg_class", "msg_mgmt");
			root.put("msg_name", "set_email");
			root.put("msg_type", "set");
			root.put("token", token);
			JSONObject user = new JSONObject();
			user.put("email", email);
			root.put("user", user);
			String command = root.toString();
			BwInstructCreator mCreator = new BwInstructCreator();
			client.insertCmd(mCreator.createFinalInstruction(command), listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
