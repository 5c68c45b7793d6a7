package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * The query criteria arrive as one PowerRecord. The result reaches the caller only through
 * listener, because the method returns void.
 */
public interface IPowerService {

    /**
     * 边控网关-电量查询
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param powerRecord
     * @param client
     * @param listener
     */
    void cmd_gateway_power_record_query(String appId, String token, String userId, String gatewayId, PowerRecord powerRecord, INettyClient client, final ResponseListener listener) throws JSONException;
}
