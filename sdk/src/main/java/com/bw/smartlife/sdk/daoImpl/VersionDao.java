/*
 * Builds version-management requests for a gateway and hands each one to the network client. Every
 * method fills the same envelope of protocol version, sender, target, message id, class, name,
 * type and token, serializes it to JSON text, wraps it with BwInstructCreator and queues it on the
 * supplied client together with the caller's listener. The three requests differ only in message
 * name and in using "get" for the hardware version query versus "set" for the two update requests.
 * No state is kept between calls.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IVersionDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionDao implements IVersionDao  {

	@Override
	public void cmd_hard_ver_query(String msgid, String phoneNum, String to, String token, INettyClient client, ResponseListener listener) throws JSONException
	{
		// A null argument such as phoneNum or token makes JSONObject.put drop that key, so the
		// message is sent without it rather than with a null value.
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",   "0.1");
		jsonObj.put("from",          phoneNum);
		jsonObj.put("to",            to);
		jsonObj.put("msg_id",        msgid);
		jsonObj.put("msg_class",     "version_mgmt");
		jsonObj.put("msg_name",      "hard_ver_query");
		jsonObj.put("msg_type",      "get");
		jsonObj.put("token",         token);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		// The method returns nothing, so any reply can reach the caller only through the listener
		// queued alongside the command.
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	@Override
	public void cmd_request_gw_update(String msgid, String phoneNum, String to, String token, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",   "0.1");
		jsonObj.put("from",          phoneNum);
		jsonObj.put("to",            to);
		jsonObj.put("msg_id",        msgid);
		jsonObj.put("msg_class",     "version_mgmt");
		jsonObj.put("msg_name",      "request_gw_update");
		jsonObj.put("msg_type",      "set");
		jsonObj.put("token",         token);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	@Override
	public void cmd_request_hun_update(String msgid, String phoneNum, String to, String token, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",   "0.1");
		jsonObj.put("from",          phoneNum);
		jsonObj.put("to",            to);
		jsonObj.put("msg_id",        msgid);
		jsonObj.put("msg_class",     "version_mgmt");
		// The gateway receives request_hub_update as the message name, whatever this method is
		// called.
		jsonObj.put("msg_name",      "request_hub_update");
		jsonObj.put("msg_type",      "set");
		jsonObj.put("token",         token);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
}
