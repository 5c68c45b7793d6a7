/*
 * Forwards device-control requests to a ControlMgmtDao: state lookup by a list of ids, device
 * control with a DeviceState, IR learning, voice control and music commands. Each method passes
 * its arguments unchanged and in order to the dao method of the same name. No method checks its
 * input or returns a value, so nulls and empty lists reach the dao as given, and any JSONException
 * the dao throws reaches the caller.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.bean.MusicCMD;
import com.bw.smartlife.sdk.dao.IControlMgmtDao;
import com.bw.smartlife.sdk.daoImpl.ControlMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IControlMgmtService;

import java.util.List;

import org.json.JSONException;

/**
 * 设备控制
 */
public class ControlMgmtService implements IControlMgmtService {
	
	/**
	 * Created once per service instance and never reassigned, so all calls on one instance share
	 * this dao object.
	 */
	private IControlMgmtDao dao = new ControlMgmtDao();

	@Override
	public void cmd_gateway_device_state_get_Id(String token, String appId,
			String userId, String gwId, List<Integer> idList,
			INettyClient client, ResponseListener listener) throws JSONException {
		// idList goes through as given, so an empty or null list is not filtered here.
		dao.cmd_gateway_device_state_get_Id(token, appId, userId, gwId, idList, client, listener);
	}

	@Override
	public void cmd_device_control(String token, String appId, String userId,
			String gwId, DeviceState state, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_device_control(token, appId, userId, gwId,state, client, listener);
	}

	@Override
	public void cmd_ir_learn(String token, String appId, String userId,
			String gwId, DeviceModelCMDList cmdList, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_ir_learn(token, appId, userId, gwId, cmdList, client, listener);
	}

	@Override
	public void cmd_voice_control(String token, String appId, String userId,
			String gwId, INettyClient client, ResponseListener listener)
			throws JSONException {
		dao.cmd_voice_control(token, appId, userId, gwId, client, listener);
	}

	@Override
	public void cmd_music_control(String token, String appId, String userId,
			String gwId, String data, MusicCMD cmd, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_music_control(token, appId, userId, gwId, data, cmd, client, listener);
	}

}
