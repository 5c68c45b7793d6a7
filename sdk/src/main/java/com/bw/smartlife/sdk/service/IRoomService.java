package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * 房间管理中心
 */
public interface IRoomService {

    /**
     * 边控网关-房间增加
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param room
     * @param client
     * @param listener
     */
    void cmd_room_add(String appId, String token, String userId, String gatewayId, Room room, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-房间删除
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param room
     * @param client
     * @param listener
     */
    void cmd_room_del(String appId, String token, String userId, String gatewayId, Room room, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-房间编辑
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param room
     * @param client
     * @param listener
     */
    void cmd_room_edit(String appId, String token, String userId, String gatewayId, Room room, INettyClient client, ResponseListener listener) throws JSONException;
}
