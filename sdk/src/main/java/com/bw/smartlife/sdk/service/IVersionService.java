package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * All three methods share one parameter list, so only the method name decides which request is
 * made.
 */
public interface IVersionService {

    /**
     * 边控网关-获取硬件版本号
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param client
     * @param listener
     */
    void cmd_hard_ver_query(String appId, String token, String userId, String gatewayId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * Has the same signature as cmd_request_gw_update below, so a call to the wrong one still
     * compiles.
     */
    void cmd_request_hun_update(String appId, String token, String userId, String gatewayId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-请求网关更新
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param client
     * @param listener
     */
    void cmd_request_gw_update(String appId, String token, String userId, String gatewayId, INettyClient client, ResponseListener listener) throws JSONException;

}
