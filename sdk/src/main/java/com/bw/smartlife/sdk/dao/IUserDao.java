/*
 * Declares the account and session commands: registration, password reset and change, login by
 * password or token, logout, push-id upload, gateway user management, permissions and heartbeats.
 * Registration, the name check, password reset and change, the SMS code and the login methods take
 * no token argument. From logout onward, every method takes one. The SMS-code and token-upload
 * methods also omit the to argument, and the SMS method takes its code as an int rather than a
 * string.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public interface IUserDao {
    //注册用户
    public void cmd_remote_user_reg(String msgId, String from, String to, INettyClient client, ResponseListener listener) throws JSONException;
    /**
     * Overload of the registration command that also carries a gateway id and a password, neither
     * of which the shorter form above passes.
     */
    public void cmd_remote_user_reg(String msgId, String from, String to, String gatewayId, String password, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_remote_reset_pwd(String msgId, String from, String to, String password, INettyClient client, ResponseListener listener) throws JSONException;
    /**
     * Takes the old and the new password as separate strings, and like the reset call above it, no
     * token.
     */
    public void cmd_remote_user_change_pwd(String msgId, String from, String to, String oldPwd, String newPwd, INettyClient client, ResponseListener listener) throws JSONException;
    //检查用户名是否存在
    public void cmd_remote_user_reg_check(String msgId, String from, String to, String userName, INettyClient client, ResponseListener listener) throws JSONException;
    //发送动态口令到手机
    public void cmd_remote_sms_code(String msgId, String from, int code, INettyClient client, ResponseListener listener) throws JSONException;
    /**
     * Password login, sent without a token, like the calls above it.
     */
    public void cmd_remote_user_login(String msgId, String from, String to, String username, String password, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * Login variant that takes no username, password or token, only the message id and the from
     * and to ids.
     */
    public void cmd_remote_user_login_token(String msgId, String from, String to, INettyClient client, ResponseListener listener) throws JSONException;
    //上传token,登录网关
    public void cmd_remote_sz_token_login(String msgId, String from, String username, INettyClient client, ResponseListener listener) throws JSONException;
    /**
     * Logout is the first method in this interface that takes a token argument.
     */
    public void cmd_remote_token_logout(String msgId, String from, String to, String token, INettyClient client, ResponseListener listener) throws JSONException;
    //上报推送ID
    public void  cmd_remote_jpush_regid_upload(String msgId, String from, String to, String token, String jpush_regid, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * All four gateway-user methods name the gateway with an extra gateway_id string. Edit, add
     * and delete also pass a BwUser.
     */
    public void cmd_remote_gw_userlist(String msgId, String from, String to, String token, String gateway_id, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_remote_gw_user_edit(String msgId, String from, String to, String token, String gateway_id, BwUser user, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_remote_gw_user_add(String msgId, String from, String to, String token, String gateway_id, BwUser user, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_remote_gw_user_del(String msgId, String from, String to, String token, String gateway_id, BwUser user, INettyClient client, ResponseListener listener) throws JSONException;
    //设置权限
    public void cmd_gateway_user_permission_set(String msgId, String from, String to, String token, Permission permission, INettyClient client, ResponseListener listener) throws JSONException;
    //获取权限
    public void cmd_gateway_user_permission_get(String msgId, String from, String to, String token, String users_name, INettyClient client, ResponseListener listener) throws JSONException;
    /**
     * Queries several users at once through an array of names, whereas the permission getter above
     * takes a single name.
     */
    public void cmd_gateway_user_query(String msgId, String from, String to, String token, String[] users_name, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * Two heartbeat methods with identical parameters, one named for the gateway and one for the
     * remote side.
     */
    public void cmd_gateway_app_heartbeat(String msgId, String from, String to, String token, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_remote_app_heartbeat(String msgId, String from, String to, String token, INettyClient client, ResponseListener listener) throws JSONException;
}
