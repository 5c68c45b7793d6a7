/*
 * Builds device-management requests that set or read a named work mode of a thermostat device, and
 * passes them to a network client. Both methods fill the same envelope with msg_class device_mgmt
 * and nest a workmode object under device, beside device_id. workmode_config sends msg_type set
 * with the mode settings; workmode_get sends get with only the mode name. Each call wraps the JSON
 * via BwInstructCreator and hands it with the listener to insertCmd, and the class holds no state.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.WorkModel;
import com.bw.smartlife.sdk.dao.IThermostatDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class ThermostatDao implements IThermostatDao{

    /**
     * Writes one work mode: device_id picks the device, and workmode carries name, sys_mode and at
     * most one set point.
     */
    @Override
    public void cmd_gateway_workmode_config(final String msgId, final String from, final String to, final String token, WorkModel model, final INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {

        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "device_mgmt");
        jsonObj.put("msg_name", "workmode_config");
        jsonObj.put("msg_type",  "set");
        jsonObj.put("token", token);

        JSONObject deviceJson = new JSONObject();
        deviceJson.put("device_id", model.getDeviceId());

        JSONObject keyJson = new JSONObject();
        keyJson.put("name",  model.getName());
        keyJson.put("sys_mode",  model.getSysModel());
        // Only the set point matching the system mode is sent
        if(model.getSysModel().equals("cool")) {
            keyJson.put("coolpoint", model.getCoolPoint());
        } else if(model.getSysModel().equals("heat")) {
            keyJson.put("heatpoint", model.getHeatPoint());
        }

        deviceJson.put("workmode", keyJson);
        jsonObj.put("device", deviceJson);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);

    }

    /**
     * Reads only model's device id and name. msg_type is get here, unlike the set used by
     * workmode_config.
     */
    @Override
    public void cmd_gateway_workmode_get(final String msgId, final String from, final String to, final String token, WorkModel model, final INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "device_mgmt");
        jsonObj.put("msg_name", "workmode_get");
        jsonObj.put("msg_type", "get");
        jsonObj.put("token", token);

        JSONObject deviceJson = new JSONObject();
        deviceJson.put("device_id", model.getDeviceId());

        JSONObject keyJson = new JSONObject();
        keyJson.put("name",  model.getName());

        deviceJson.put("workmode", keyJson);
        jsonObj.put("device", deviceJson);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);

    }
}
