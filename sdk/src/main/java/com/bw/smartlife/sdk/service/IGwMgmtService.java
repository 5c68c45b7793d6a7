package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * 边控网关管理接口
 */
public interface IGwMgmtService {
    /**
     * 边控网关-网关设置语言
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param language
     * @param client
     * @param listener
     */
    public void cmd_set_language(String appId, String token, String userId, String gatewayId,
                                 String language, INettyClient client,
                                 final ResponseListener listener) throws JSONException;


    /**
     * 边控网关-网关别名设置
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param alias
     * @param client
     * @param listener
     */
    void cmd_gw_alias_set(String appId, String token, String userId, String gatewayId, String alias, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关进入入网模式
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param duration
     * @param client
     * @param listener
     */
    void cmd_gateway_zb_net_open(String appId, String token, String userId, String gatewayId,
                                 int duration, INettyClient client,
                                 final ResponseListener listener) throws JSONException;


    /**
     * 边控网关-网关蜂鸣指令
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param on_off
     * @param beepTime
     * @param client
     * @param listener
     */
    void cmd_gw_identify(String appId, String token, String userId, String gatewayId, Integer on_off, Integer beepTime, INettyClient client, ResponseListener listener) throws JSONException;
}
