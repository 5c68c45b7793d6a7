/*
 * Builds gateway-level command messages as JSON and queues them on the supplied client. Every
 * method fills the same header fields (api_version "0.1", from, to, msg_id, msg_class, msg_name,
 * msg_type, token) and then adds a body for its own command. It serialises the object, passes the
 * text through a fresh BwInstructCreator's createFinalInstruction, and hands the result to
 * client.insertCmd together with the listener. No state is kept between calls, so the methods can
 * be called in any order. A JSONException from building the object propagates to the caller, and
 * in that case nothing is queued.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IGwMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class GwMgmtDao implements IGwMgmtDao {
	@Override
	public void cmd_gateway_zb_net_open(String msg_id, String from, String to,
			String token, int time,INettyClient client,ResponseListener listener) throws JSONException{
		JSONObject root = new JSONObject();
		root.put("api_version", "0.1");
		root.put("from", from);
		root.put("to", to);
		root.put("msg_id", msg_id);
		root.put("msg_class", "gateway_mgmt");
		root.put("msg_name", "zb_net_open");
		root.put("msg_type", "set");
		root.put("token", token);
		// time is placed at the top level of the message rather than in a nested body object,
		// unlike the fields of the other commands here.
		root.put("time", time);
		String command=root.toString();
		BwInstructCreator mCreator=new BwInstructCreator();
		client.insertCmd(mCreator.createFinalInstruction(command), listener);
	}

	@Override
	public void cmd_gw_alias_set(String msg_id, String from, String to,
			String token, String alias,INettyClient client,ResponseListener listener) throws JSONException{
		JSONObject root = new JSONObject();
		root.put("api_version", "0.1");
		root.put("from", from);
		root.put("to", to);
		root.put("msg_id", msg_id);
		root.put("msg_class", "gateway_mgmt");
		root.put("msg_name", "gw_alias_set");
		root.put("msg_type", "set");
		root.put("token", token);
		// The alias goes inside a nested "gateway" object, so alias "Hall" yields
		// "gateway":{"alias":"Hall"}.
		JSONObject  gateway=new JSONObject ();
		gateway.put("alias", alias);
		root.put("gateway", gateway);
		String command=root.toString();
		BwInstructCreator mCreator=new BwInstructCreator();
		client.insertCmd(mCreator.createFinalInstruction(command), listener);
	}

	@Override
	public void cmd_gw_identify(String msg_id, String from, String to,
			String token, Integer device_id, Integer time,INettyClient client,ResponseListener listener)
			throws JSONException {
		JSONObject root = new JSONObject();
		root.put("api_version", "0.1");
		root.put("from", from);
		root.put("to", to);
		root.put("msg_id", msg_id);
		// This command is sent under msg_class "control_mgmt", while the class's other methods use
		// "gateway_mgmt".
		root.put("msg_class", "control_mgmt");
		root.put("msg_name", "identify");
		root.put("msg_type", "set");
		root.put("token", token);
		JSONObject device = new JSONObject();
		device.put("device_id", device_id);
		device.put("time", time);
		root.put("device", device);
		String command = root.toString();
		BwInstructCreator mCreator = new BwInstructCreator();
		client.insertCmd(mCreator.createFinalInstruction(command), listener);
	}

	@Override
	public void cmd_set_language(String msg_id, String from, String to,
			String token, String language,INettyClient client,ResponseListener listener)
			throws JSONException {
		JSONObject root = new JSONObject();
		root.put("api_version", "0.1");
		root.put("from", from);
		root.put("to", to);
		root.put("msg_id", msg_id);
		root.put("msg_class", "gateway_mgmt");
		root.put("msg_name", "set_language");
		root.put("msg_type", "set");
		root.put("token", token);
		// This uses the same nested "gateway" shape as the alias command but carries language
		// instead.
		JSONObject gateway = new JSONObject();
		gateway.put("language", language);
		root.put("gateway", gateway);
		String command = root.toString();
		BwInstructCreator mCreator = new BwInstructCreator();
		client.insertCmd(mCreator.createFinalInstruction(command), listener);
	}
}
