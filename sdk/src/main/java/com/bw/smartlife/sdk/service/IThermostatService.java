package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.WorkModel;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * Both methods take a WorkModel. For get it is an argument, not a return value, and the result
 * arrives only through listener.
 */
public interface IThermostatService {
    /**
     * 边控网关-热水器工作模式配置
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param model
     * @param client
     * @param listener
     */
    void cmd_gateway_workmode_config(String appId, String token, String userId, String gatewayId, WorkModel model, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-热水器工作模式获取
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param workModel
     * @param client
     * @param listener
     */
    void cmd_gateway_workmode_get(String appId, String token, String userId, String gatewayId, WorkModel workModel, INettyClient client, ResponseListener listener) throws JSONException;
}
