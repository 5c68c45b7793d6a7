/*
 * Forwards a power-record query to a PowerDao, passing every argument, including the PowerRecord,
 * unchanged. It returns nothing and lets a JSONException from the dao propagate.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.dao.IPowerDao;
import com.bw.smartlife.sdk.daoImpl.PowerDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IPowerService;

import org.json.JSONException;

/**
 * 电量
 */
public class PowerService implements IPowerService {
	
	/**
	 * Created with the service and never reassigned.
	 */
	private IPowerDao dao = new PowerDao();

	@Override
	public void cmd_gateway_power_record_query(String token, String appId,
			String userId, String gwId, PowerRecord powerRecord,
			INettyClient client, ResponseListener listener)
			throws JSONException {
		dao.cmd_gateway_power_record_query(token, appId, userId, gwId, powerRecord, client, listener);
	}

}
