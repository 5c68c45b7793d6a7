/*
 * Builds room_mgmt commands to add, edit and delete rooms from a Room bean and queues each on the
 * supplied client with the caller's listener. Every method writes the common header, serialises
 * the object, runs it through a new BwInstructCreator and calls client.insertCmd. A JSONException
 * propagates to the caller and leaves nothing queued.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.dao.IRoomDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomDao implements IRoomDao {

	@Override
	public void cmd_room_add(String msgId, String from, String to,
			String token, Room room,INettyClient client,ResponseListener listener) throws JSONException{
		JSONObject root = new JSONObject();
		root.put("api_version", "0.1");
		root.put("from", from);
		root.put("to", to);
		root.put("msg_id", msgId);
		root.put("msg_class", "room_mgmt");
		root.put("msg_name", "room_add");
		root.put("msg_type", "set");
		root.put("token", token);
		JSONObject roomjson = new JSONObject();
		// Only the name is sent, so the add request carries no id.
		roomjson.put("name", room.getName());
		root.put("room", roomjson);
		String command = root.toString();
		BwInstructCreator mCreator = new BwInstructCreator();
		client.insertCmd(mCreator.createFinalInstruction(command), listener);
	}

	@Override
	public void cmd_room_edit(String msgId, String from, String to,
			String token, Room room,INettyClient client,ResponseListener listener) throws JSONException {
		JSONObject root = new JSONObject();
		root.put("api_version", "0.1");
		root.put("from", from);
		root.put("to", to);
		root.put("msg_id", msgId);
		root.put("msg_class", "room_mgmt");
		root.put("msg_name", "room_edit");
		root.put("msg_type", "set");
		root.put("token", token);
		JSONObject roomjson = new JSONObject();
		// The edit request identifies the room by id and sends the new name alongside it.
		roomjson.put("id", room.getId());
		roomjson.put("name", room.getName());
		root.put("room", roomjson);
		String command = root.toString();
		BwInstructCreator mCreator = new BwInstructCreator();
		client.insertCmd(mCreator.createFinalInstruction(command), listener);

	}

	@Override
	public void cmd_room_del(String msgId, String from, String to,
			String token, Room room,INettyClient client,ResponseListener listener)
			throws JSONException {
		JSONObject root = new JSONObject();
		root.put("api_version", "0.1");
		root.put("from", from);
		root.put("to", to);
		root.put("msg_id", msgId);
		root.put("msg_class", "room_mgmt");
		root.put("msg_name", "room_del");
		root.put("msg_type", "set");
		root.put("token", token);
		// Deletion is sent as a room_list array even for a single room, so id 5 gives
		// "room_list":[{"id":5}]. The room name is not included.
		JSONArray roomlist = new JSONArray();
		JSONObject roomjson = new JSONObject();
		roomjson.put("id", room.getId());
		roomlist.put(roomjson);
		root.put("room_list", roomlist);
		String command = root.toString();
		BwInstructCreator mCreator = new BwInstructCreator();
		client.insertCmd(mCreator.createFinalInstruction(command), listener);

	}

}
