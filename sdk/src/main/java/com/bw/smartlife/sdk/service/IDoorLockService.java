package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

/**
 * 门锁管理中心
 */
public interface IDoorLockService {
    /**
     * 边控网关-门锁ID删除
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param doorLockID
     * @param client
     * @param listener
     */
    void cmd_gateway_dl_id_del(String appId, String token, String userId, String gatewayId, DoorLockID doorLockID, INettyClient client, ResponseListener listener);

    /**
     * 边控网关-门锁ID增加
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param doorLockID
     * @param client
     * @param listener
     */
    void cmd_gateway_dl_id_add(String appId, String token, String userId, String gatewayId, DoorLockID doorLockID, boolean isStart, INettyClient client, ResponseListener listener);

    /**
     * 边控网关-门锁编辑
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param doorLockID
     * @param client
     * @param listener
     */
    void cmd_gateway_dl_id_edit(String appId, String token, String userId, String gatewayId, DoorLockID doorLockID, INettyClient client, ResponseListener listener);

    /**
     * 边控网关-门锁ID查询
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param time
     * @param client
     * @param listener
     */
    void cmd_gateway_dl_id_query(String appId, String token, String userId, String gatewayId, int time, INettyClient client, ResponseListener listener);

}
