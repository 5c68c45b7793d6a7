package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * zoneId is a boxed Integer, so null can be passed where an int could not. Switch names a zone by
 * id, while edit takes a whole ZoneDataModel.
 */
public interface IZoneService {
    /**
     * 边控网关-区域开关
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param zoneId
     * @param client
     * @param listener
     */
    void cmd_gateway_zone_switch(String appId, String token, String userId, String gatewayId, Integer zoneId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-区域编辑
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param zoneDataModel
     * @param client
     * @param listener
     */
    void cmd_gateway_zone_edit(String appId, String token, String userId, String gatewayId, ZoneDataModel zoneDataModel, INettyClient client, ResponseListener listener) throws JSONException;
}
