package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

/**
 * cmd_remote_user_reg has two overloads: one with userId alone, one adding phone and password.
 * Both end in client and listener, so the count of String arguments picks the overload. Most
 * parameters are String, including userId, targetId, phone and the password fields named password
 * and pwd. Passing them in the wrong order still compiles. cmd_remote_sz_token_login and
 * cmd_remote_sms_code take no userId. cmd_remote_app_heartbeat and cmd_gateway_app_heartbeat have
 * identical signatures and differ only by name. The add, delete and edit user methods take both a
 * targetId and a BwUser. cmd_gateway_user_permission_set takes a Permission and no targetId.
 * cmd_gateway_user_query takes a String array, so several users can be queried in one call. Every
 * method returns void and declares JSONException.
 */
public interface IUserService {
    /**
     * 远程-sztoken登陆
     */
    void cmd_remote_sz_token_login(String appId, String token, String szToken, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程-H5绑定过程中获取短信验证码
     */
    void cmd_remote_sms_code(String appId, String token, int setType, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程-检查用户是否注册
     */
    void cmd_remote_user_reg_check(String appId, String token, String userId, String phone, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程- 重置密码
     */
    void cmd_remote_reset_pwd(String appId, String token, String userId, String password, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程-token登录
     */
    void cmd_remote_user_login_token(String appId, String token, String userId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程-退出登录并注销Token
     */
    void cmd_remote_token_logout(String appId, String token, String userId, String gatewayId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程-修改密码（需要旧密码）
     */
    void cmd_remote_user_change_pwd(String appId, String token, String userId, String gatewayId, String pwd, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程- 用户注册
     */
    void cmd_remote_user_reg(String appId, String token, String userId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程- 用户注册
     */
    void cmd_remote_user_reg(String appId, String token, String userId, String phone, String password, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程- 用户登录
     */
    void cmd_remote_user_login(String appId, String token, String userId, String phone, String pwd, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * APP手机端-终端心跳（APP专用）
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param client
     * @param listener
     */
    void cmd_remote_app_heartbeat(String appId, String token, String userId,String gatewayId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关用户增加（管理员）
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param targetId
     * @param user
     * @param client
     * @param listener
     */
    void cmd_remote_gw_user_add(String appId, String token, String userId, String gatewayId, String targetId, BwUser user, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关用户删除（管理员）
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param targetId
     * @param user
     * @param client
     * @param listener
     */
    void cmd_remote_gw_user_del(String appId, String token, String userId, String gatewayId, String targetId, BwUser user, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 远程-上传极光推送信息
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param regId
     * @param client
     * @param listener
     * @throws JSONException
     */
    void cmd_remote_jpush_regid_upload(String appId, String token, String userId, String gatewayId, String regId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-获取网关用户列表（管理员）
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param targetId
     * @param client
     * @param listener
     */
    void cmd_remote_gw_userlist(String appId, String token, String userId, String gatewayId, String targetId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关用户编辑（管理员）
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param targetId
     * @param user
     * @param client
     * @param listener
     */
    void cmd_remote_gw_user_edit(String appId, String token, String userId, String gatewayId, String targetId, BwUser user, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关权限编辑（管理员）
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param permission
     * @param client
     * @param listener
     */
    void cmd_gateway_user_permission_set(String appId, String token, String userId, String gatewayId, Permission permission, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关权限获取（普通用户）
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param targetId
     * @param client
     * @param listener
     */
    void cmd_gateway_user_permission_get(String appId, String token, String userId, String gatewayId, String targetId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关用户信息查询
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param array
     * @param client
     * @param listener
     */
    void cmd_gateway_user_query(String appId, String token, String userId, String gatewayId, String[] array, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-网关心跳（用户终端）
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param client
     * @param listener
     */
    void cmd_gateway_app_heartbeat(String appId, String token, String userId, String gatewayId, INettyClient client, ResponseListener listener) throws JSONException;
}
