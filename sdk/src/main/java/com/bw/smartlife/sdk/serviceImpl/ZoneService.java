/*
 * Passes gateway zone edit and switch calls to one ZoneDao created with the service, without
 * changing or checking any argument.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.dao.IZoneDao;
import com.bw.smartlife.sdk.daoImpl.ZoneDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IZoneService;

import org.json.JSONException;

public class ZoneService implements IZoneService {

	private IZoneDao dao = new ZoneDao();

	@Override
	public void cmd_gateway_zone_edit(String appKey, String userId, String key, String gwId, ZoneDataModel zData, INettyClient client, ResponseListener listener) throws JSONException {
		dao.cmd_gateway_zone_edit(appKey, userId, key, gwId, zData, client, listener);
	}

    @Override
    public void cmd_gateway_zone_switch(String appKey, String userId, String key, String gwId, Integer enable, INettyClient client, ResponseListener listener) throws JSONException {
        // enable is a boxed Integer, so a null value reaches the dao unchanged, since no unboxing
        // happens in this method.
        dao.cmd_gateway_zone_switch(appKey,userId,key,gwId,enable,client,listener);
    }

}
