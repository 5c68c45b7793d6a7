/*
 * Forwards room add, edit and delete to a RoomDao. All three take a whole Room object rather than
 * an id and hand it unchanged to the same-named dao method. Nothing is returned, and a
 * JSONException from the dao reaches the caller.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.dao.IRoomDao;
import com.bw.smartlife.sdk.daoImpl.RoomDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IRoomService;

import org.json.JSONException;

/**
 * 房间
 *
 */
public class RoomService implements IRoomService {
	
	/**
	 * One dao per service instance, created at construction.
	 */
	private IRoomDao dao = new RoomDao();

	@Override
	public void cmd_room_add(String token, String appId, String userId,
			String gwId, Room room, INettyClient client, ResponseListener listener) throws JSONException {
		dao.cmd_room_add(token, appId, userId, gwId, room, client, listener);
	}

	@Override
	public void cmd_room_edit(String token, String appId, String userId,
			String gwId, Room room, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_room_edit(token, appId, userId, gwId, room, client, listener);
	}

	@Override
	public void cmd_room_del(String token, String appId, String userId,
			String gwId, Room room, INettyClient client,
			ResponseListener listener) throws JSONException {
		// Delete also takes a full Room, which is passed as is.
		dao.cmd_room_del(token, appId, userId, gwId, room, client, listener);
	}

}
