package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * Has the same signature as IGwService.cmd_gateway_device_state_get_type, so one class
 * implementing both interfaces satisfies both with a single method.
 */
public interface IEnvironmentService {
    /**
     * 获取环境状态
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param devType
     * @param client
     * @param listener
     */
    void cmd_gateway_device_state_get_type(String appId, String token, String userId, String gatewayId,
                                           String devType, INettyClient client,
                                           final ResponseListener listener) throws JSONException;
}
