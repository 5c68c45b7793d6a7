package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * 关于网关的接口统合
 */
public interface IGwService {
    /**
     * Bind, unbind and edit share one parameter list that carries no payload beyond gatewayId.
     * They differ only by method name, and the compiler cannot catch a call to the wrong one.
     */
    void cmd_remote_bind_gw(String appId, String token, String userId, String gatewayId,
                            INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * Same parameters as bind. The outcome comes back only through listener, because nothing is
     * returned.
     */
    void cmd_remote_unbind_gw(String appId, String token, String userId, String gatewayId,
                              INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * Takes no value to change, only the session fields and gatewayId.
     */
    void cmd_remote_edit_gw(String appId, String token, String userId, String gatewayId,
                            INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * Has no gatewayId, because it lists gateways for userId. cmd_remote_query_gw_list_token below
     * has the identical parameter list and differs only by name. cmd_gateway_device_state_get_Id
     * in this interface takes a single int, not a list.
     */
    void cmd_remote_query_gw_list(String appId, String token, String userId,
                                  INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * targetId is a second user id next to userId. Both are String, so swapping them still
     * compiles and the mistake shows only at run time.
     */
    void cmd_remote_gw_set2admin(String appId, String token, String userId, String gatewayId, String targetId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程-远程查询网关列表（带token）
     * @param appId
     * @param token
     * @param userId
     * @param client
     * @param listener
     * @throws JSONException
     */
    void cmd_remote_query_gw_list_token(String appId, String token, String userId, INettyClient client, ResponseListener listener) throws JSONException;
    /**
     * 登录网关
     * @param appId
     * @param token
     * @param akeyId
     * @param gwid
     * @param password
     * @param uid
     * @param client
     * @param listener
     * @throws JSONException
     */
    void cmd_gateway_login(String appId, String token, String akeyId, String gwid,
                           String password, String uid, INettyClient client,
                           final ResponseListener listener) throws JSONException;

    /**
     * 远程-网关用户退出
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param client
     * @param listener
     */
    void cmd_remote_gw_user_quit(String appId, String token, String userId, String gatewayId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关配置版本查询
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param client
     * @param listener
     */
    public void cmd_gateway_cfg_ver_query(String appId, String token, String userId, String gatewayId,
                                          INettyClient client,
                                          final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-用户登出
     *
     * @param appId
     * @param token
     * @param userId
     * @param client
     * @param listener
     */
    public void cmd_gateway_user_logout(String appId, String token, String userId,
                                        INettyClient client,
                                        final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-设备状态获取（单个设备）
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param deviceId
     * @param client
     * @param listener
     */
    public void cmd_gateway_device_state_get_Id(String appId, String token, String userId, String gatewayId,
                                                int deviceId, INettyClient client,
                                                final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-设备状态获取（类型设备）
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param devType
     * @param client
     * @param listener
     */
    public void cmd_gateway_device_state_get_type(String appId, String token, String userId, String gatewayId,
                                                  String devType, INettyClient client,
                                                  final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-房间查询（包括区域信息）
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param client
     * @param listener
     */
    public void cmd_gateway_room_query(String appId, String token, String userId, String gatewayId,
                                       INettyClient client,
                                       final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-情景查询
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param sceneId
     * @param client
     * @param listener
     */
    public void cmd_gateway_scene_query(String appId, String token, String userId, String gatewayId,
                                        int sceneId, INettyClient client,
                                        final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-任务查询
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param taskId
     * @param client
     * @param listener
     */
    public void cmd_gateway_timer_query(String appId, String token, String userId, String gatewayId,
                                        int taskId, INettyClient client,
                                        final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-联动查询
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param linkageId
     * @param client
     * @param listener
     */
    public void cmd_gateway_linkage_query(String appId, String token, String userId, String gatewayId,
                                          int linkageId, INettyClient client,
                                          final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-区域查询
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param flag
     * @param client
     * @param listener
     */
    public void cmd_gateway_zone_query(String appId, String token, String userId, String gatewayId,
                                       int flag, INettyClient client,
                                       final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-同步网关时间
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param timeZone
     * @param client
     * @param listener
     * @throws JSONException
     */
    public void cmd_gateway_need_sync_time(String appId, String token, String userId, String gatewayId, String timeZone, INettyClient client,
                                           final ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关信息查询
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param devType
     * @param client
     * @param listener
     */
    public void cmd_gateway_device_query(String appId, String token, String userId, String gatewayId,
                                         String devType, INettyClient client,
                                         final ResponseListener listener) throws JSONException;
}
