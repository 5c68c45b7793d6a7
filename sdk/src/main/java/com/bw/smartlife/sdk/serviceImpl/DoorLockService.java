/*
 * Forwards door-lock ID requests to a DoorLockDao: query by an int type, and add, edit and delete
 * of a DoorLockID. Each method passes its arguments unchanged to the same-named dao method and
 * returns nothing. Its methods declare no checked exception.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.dao.IDoorLockDao;
import com.bw.smartlife.sdk.daoImpl.DoorLockDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IDoorLockService;

public class DoorLockService implements IDoorLockService{
	
	/**
	 * Created with the service and never reassigned.
	 */
	private IDoorLockDao dao = new DoorLockDao();

	@Override
	public void cmd_gateway_dl_id_query(String token, String appId,
			String userId, String gwId, int type, INettyClient client,
			ResponseListener listener) {
		dao.cmd_gateway_dl_id_query(token, appId, userId, gwId, type, client, listener);
	}

	@Override
	public void cmd_gateway_dl_id_edit(String token, String appId,
			String userId, String gwId, DoorLockID doorLockID,
			INettyClient client, ResponseListener listener) {
		dao.cmd_gateway_dl_id_edit(token, appId, userId, gwId, doorLockID, client, listener);
	}

	@Override
	public void cmd_gateway_dl_id_del(String token, String appId,
			String userId, String gwId, DoorLockID doorLockID,
			INettyClient client, ResponseListener listener) {
		dao.cmd_gateway_dl_id_del(token, appId, userId, gwId, doorLockID, client, listener);
	}

	@Override
	public void cmd_gateway_dl_id_add(String token, String appId, String userId,
			String gwId, DoorLockID doorLockID, boolean sync,
			INettyClient client, ResponseListener listener) {
		// Only add takes the sync flag, and it is handed to the dao as is with no default applied
		// here.
		dao.cmd_gateway_dl_id_add(token, appId, userId, gwId, doorLockID, sync, client, listener);
	}

}
