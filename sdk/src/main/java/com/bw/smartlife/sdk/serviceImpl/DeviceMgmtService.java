/*
 * Forwards device-management requests for one gateway, gwId, to a DeviceMgmtDao: device add, edit,
 * delete and command query, IR data transport, and baud-rate query and set. Each method hands its
 * arguments unchanged to the dao method of the same name and returns nothing. No argument is
 * checked, and a JSONException from the dao propagates to the caller.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.dao.IDeviceMgmtDao;
import com.bw.smartlife.sdk.daoImpl.DeviceMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IDeviceMgmtService;

import java.util.List;

import org.json.JSONException;

/**
 * 设备管理
 *
 */
public class DeviceMgmtService implements IDeviceMgmtService {
	
	/**
	 * Bound to a new DeviceMgmtDao when the service is constructed; no method replaces it.
	 */
	private IDeviceMgmtDao dao = new DeviceMgmtDao();

	@Override
	public void cmd_gateway_device_cmd_query(String token, String appId,
			String userId, String gwId,int deviceId, INettyClient client,
			ResponseListener listener) throws JSONException {
		// Devices are picked by an int deviceId here and in delete, while add and edit take a
		// whole DeviceModel.
		dao.cmd_gateway_device_cmd_query(token, appId, userId, gwId, deviceId, client, listener);
	}

	@Override
	public void cmd_gateway_device_add(String token, String appId,
			String userId, String gwId, DeviceModel model,
			INettyClient client, ResponseListener listener) throws JSONException {
		dao.cmd_gateway_device_add(token, appId, userId, gwId, model, client, listener);
	}

	@Override
	public void cmd_gateway_device_edit(String token, String appId,
			String userId, String gwId, DeviceModel model,
			INettyClient client, ResponseListener listener) throws JSONException {
		dao.cmd_gateway_device_edit(token, appId, userId, gwId, model, client, listener);
	}

	@Override
	public void cmd_gateway_device_edit_ir_data_transport(String token,
			String appId, String userId, String gwId, DeviceModel deviceModel,
			List<DeviceModelCMDList> CMDList, INettyClient client,
			ResponseListener listener) throws JSONException {
		// Pairs one DeviceModel with a list of DeviceModelCMDList entries; both pass through
		// untouched, including an empty or null list.
		dao.cmd_gateway_device_edit_ir_data_transport(token, appId, userId, gwId, deviceModel, CMDList, client, listener);
	}

	@Override
	public void cmd_gateway_device_del(String token, String appId,
			String userId, String gwId, int deviceId, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gateway_device_del(token, appId, userId, gwId, deviceId, client, listener);
	}

	@Override
	public void cmd_gateway_baud_query(String token, String appId,
			String userId, String gwId, int uart, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gateway_baud_query(token, appId, userId, gwId, uart, client, listener);
	}
	
	@Override
	public void cmd_gateway_baud_set(String token, String appId, String userId,
			String gwId, Object[] data, INettyClient client,
			ResponseListener listener) throws JSONException {
		// data is an untyped Object array, so its length and element types are not checked here
		// and reach the dao exactly as passed.
		dao.cmd_gateway_baud_set(token, appId, userId, gwId, data, client, listener);
	}

}
