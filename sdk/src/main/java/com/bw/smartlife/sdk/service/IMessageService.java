package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

/**
 * Unlike most service interfaces here, no method declares JSONException. Implementations therefore
 * cannot throw it to callers and must handle JSON errors inside the method.
 */
public interface IMessageService {
    /**
     * 消息查询
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param fromId
     * @param msgId
     * @param pageSize
     * @param msgType
     * @param client
     * @param listener
     */
    void cmd_msg_query(String appId, String token, String userId, String gatewayId, String fromId, int msgId, int pageSize, int msgType, INettyClient client, ResponseListener listener);

    /**
     * Same as the method above but without msgType. The two overloads are told apart only by
     * argument count, so dropping or adding msgType switches which one runs.
     */
    void cmd_msg_query(String appId, String token, String userId, String gatewayId, String fromId, int msgId, int pageSize, INettyClient client, ResponseListener listener);

    /**
     * 设置阅读消息的状态
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param fromId
     * @param msgType
     * @param client
     * @param listener
     */
    void cmd_read_msgid_set(String appId, String token, String userId, String gatewayId, String fromId, Integer msgType, INettyClient client, ResponseListener listener);

    /**
     * Takes no gatewayId, unlike the other methods in this interface.
     */
    void cmd_get_email(String appId, String token, String userId,
                                             INettyClient client, ResponseListener listener);

    /**
     * Sets the account's e-mail address; like cmd_get_email it takes no gatewayId.
     */
    void cmd_set_mail(String appId, String token, String userId, String email,
                                                     INettyClient client, ResponseListener listener);

    /**
     * 边控网关-未读消息查询
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param fromId
     * @param client
     * @param listener
     */
    void cmd_unread_num_get(String appId, String token, String userId, String gatewayId, String fromId, INettyClient client, ResponseListener listener);

    /**
     * 边控网关-消息推送配置查询
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param fromId
     * @param client
     * @param listener
     */
    void cmd_msgpush_getconfig(String appId, String token, String userId, String gatewayId, String fromId, INettyClient client, ResponseListener listener);

    /**
     * 边控网关-获取短信剩余条数
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param client
     * @param listener
     */
    void cmd_msgpush_getsmsbalance(String appId, String token, String userId, String gatewayId, INettyClient client, ResponseListener listener);

    /**
     * 边控网关-设置消息推送配置
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param fromId
     * @param enable
     * @param sound
     * @param vibrate
     * @param reserved
     * @param client
     * @param listener
     */
    void cmd_msgpush_setconfig(String appId, String token, String userId, String gatewayId, String fromId, int enable, int sound, int vibrate, int reserved, INettyClient client, ResponseListener listener);
}
