package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * 第三方授权
 */
public interface IThirdAuthService {
    /**
     * 远程-三方授权创建用户
     */
    void cmd_remote_third_user_add(String appId, String token, String userId, String thirdId, String thirdToken, String gatewayId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程-三方授权获取token
     */
    void cmd_remote_third_gettoken(String appId, String token, String userId, String thirdId, INettyClient client, ResponseListener listener) throws JSONException;
}
