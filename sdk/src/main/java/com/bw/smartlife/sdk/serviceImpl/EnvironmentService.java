/*
 * Forwards a device-state query by a type string to an EnvironmentDao, passing every argument
 * unchanged and returning nothing; a JSONException from the dao reaches the caller.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IEnvironmentDao;
import com.bw.smartlife.sdk.daoImpl.EnvironmentDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IEnvironmentService;

import org.json.JSONException;

/**
 * 环境设备
 */
public class EnvironmentService implements IEnvironmentService {
	
	private IEnvironmentDao dao = new EnvironmentDao();

	
	@Override
	public void cmd_gateway_device_state_get_type(String token, String appId,
			String userId, String gwId, String type, INettyClient client,
			ResponseListener listener) throws JSONException {
		// GwService exposes a method of the same signature that is backed by GwDao instead.
		dao.cmd_gateway_device_state_get_type(token, appId, userId, gwId, type, client, listener);
	}

}
