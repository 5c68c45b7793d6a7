/*
 * Forwards gateway settings requests to a GwMgmtDao: cmd_gateway_zb_net_open with a time value,
 * setting an alias, identify with mode and on/off, and setting a language. Each method hands its
 * arguments unchanged to the same-named dao method and returns nothing.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IGwMgmtDao;
import com.bw.smartlife.sdk.daoImpl.GwMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IGwMgmtService;

import org.json.JSONException;

/**
 * 网关管理
 */
public class GwMgmtService implements IGwMgmtService {
	/**
	 * One dao per service instance, created at construction.
	 */
	private IGwMgmtDao dao = new GwMgmtDao();

	@Override
	public void cmd_gateway_zb_net_open(String token, String appId,
			String userId, String gwId, int time, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gateway_zb_net_open(token, appId, userId, gwId, time, client, listener);
	}

	@Override
	public void cmd_gw_alias_set(String token, String appId, String userId,
			String gwId, String name, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gw_alias_set(token, appId, userId, gwId, name, client, listener);
	}

	@Override
	public void cmd_gw_identify(String token, String appId, String userId,
			String gwId, Integer mode, Integer on_off, INettyClient client,
			ResponseListener listener) throws JSONException {
		// mode and on_off are boxed Integers, so null can be passed and reaches the dao without
		// any unboxing here.
		dao.cmd_gw_identify(token, appId, userId, gwId, mode, on_off, client, listener);
	}

	@Override
	public void cmd_set_language(String token, String appId, String userId,
			String gwId, String language, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_set_language(token, appId, userId, gwId, language, client, listener);
	}
}
