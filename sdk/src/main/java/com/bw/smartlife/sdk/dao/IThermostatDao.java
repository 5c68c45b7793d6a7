/*
 * Declares two thermostat work-mode commands, config and get. Both take identical arguments,
 * including a WorkModel, so a get request is also handed a model object, and both may throw
 * JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.WorkModel;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public interface IThermostatDao {
    public void cmd_gateway_workmode_config(String msgId, String from, String to, String token, WorkModel workModel, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_gateway_workmode_get(String msgId, String from, String to, String token, WorkModel workModel, INettyClient client, ResponseListener listener) throws JSONException;
}
