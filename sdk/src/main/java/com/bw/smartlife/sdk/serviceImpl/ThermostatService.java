/*
 * Forwards thermostat work-mode requests to a data-access object. Each public method passes its
 * arguments, unchanged and in the same order, to the matching method of one ThermostatDao instance
 * and adds no logic of its own.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.WorkModel;
import com.bw.smartlife.sdk.dao.IThermostatDao;
import com.bw.smartlife.sdk.daoImpl.ThermostatDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IThermostatService;

import org.json.JSONException;

public class ThermostatService implements IThermostatService {
	/**
	 * Created once per service instance by the field initializer, so every call on this service
	 * goes through the same ThermostatDao object.
	 */
	private IThermostatDao dao = new ThermostatDao();

	@Override
	public void cmd_gateway_workmode_config(String appKey, String userId, String key, String gwId, WorkModel wData, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_gateway_workmode_config(appKey,userId,key,gwId,wData,client,listener);
	}

    @Override
    public void cmd_gateway_workmode_get(String appKey, String userId, String key, String gwId, WorkModel wData, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_gateway_workmode_get(appKey,userId,key,gwId,wData,client,listener);
    }

    

}
