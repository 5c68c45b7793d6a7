/*
 * Contract for gateway-level queries, login and remote gateway binding. Most methods take appId,
 * loginToken, appSecret and regId, then a payload, the INettyClient and a ResponseListener. Logout
 * and both gateway list queries omit regId, and login takes originRegid. All return void and may
 * throw JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public interface IGwDao {

    void cmd_gateway_cfg_ver_query(String appId, String loginToken, String appSecret, String regId,
            INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Filters the device query by a devAttr string.
     */
    void cmd_gateway_device_query(String appId, String loginToken, String appSecret, String regId, String devAttr,
            INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Takes one int id, unlike the List<Integer> variant in IControlMgmtDao.
     */
    void cmd_gateway_device_state_get_Id(String appId, String loginToken, String appSecret, String regId, int id,
            INettyClient client, ResponseListener rl) throws JSONException;
    
    void cmd_gateway_device_state_get_type(String appId, String loginToken, String appSecret, String regId, String type,
            INettyClient client, ResponseListener rl) throws JSONException;
    
    /**
     * Linkage, scene, timer and zone queries each select their target by a single int id.
     */
    void cmd_gateway_linkage_query(String appId, String loginToken, String appSecret, String regId, int id,
            INettyClient client, ResponseListener rl) throws JSONException;
    
    /**
     * Takes originRegid in place of regId, plus a user name and an already encrypted password.
     */
    void cmd_gateway_login(String appId, String loginToken, String appSecret, String originRegid, String user,
            String encryptPassword, INettyClient client, ResponseListener rl) throws JSONException;
    
    /**
     * startTime is passed as a String, so its format is set by whatever builds the request.
     */
    void cmd_gateway_need_sync_time(String appId, String loginToken, String appSecret, String regId, String startTime,
            INettyClient client, ResponseListener rl) throws JSONException;
    
    void cmd_gateway_room_query(String appId, String loginToken, String appSecret, String regId, INettyClient client,
            ResponseListener rl) throws JSONException;
    
    void cmd_gateway_scene_query(String appId, String loginToken, String appSecret, String regId, int id,
            INettyClient client, ResponseListener rl) throws JSONException;
    
    void cmd_gateway_timer_query(String appId, String loginToken, String appSecret, String regId, int id,
            INettyClient client, ResponseListener rl) throws JSONException;
    
    /**
     * Takes no regId.
     */
    void cmd_gateway_user_logout(String appId, String loginToken, String appSecret, INettyClient client,
            ResponseListener rl) throws JSONException;
    
    void cmd_gateway_zone_query(String appId, String loginToken, String appSecret, String regId, int id,
            INettyClient client, ResponseListener rl) throws JSONException;
    
    void cmd_remote_bind_gw(String appId, String loginToken, String appSecret, String regId, INettyClient client,
            ResponseListener rl) throws JSONException;
    
    void cmd_remote_edit_gw(String appId, String loginToken, String appSecret, String regId, INettyClient client,
            ResponseListener rl) throws JSONException;
    
    /**
     * Names the user to make admin by a userId string.
     */
    void cmd_remote_gw_set2admin(String appId, String loginToken, String appSecret, String regId, String userId,
            INettyClient client, ResponseListener rl) throws JSONException;
    
    void cmd_remote_gw_user_quit(String appId, String loginToken, String appSecret, String regId, INettyClient client,
            ResponseListener rl) throws JSONException;
    
    /**
     * Neither list query takes a regId.
     */
    void cmd_remote_query_gw_list(String appId, String loginToken, String appSecret, INettyClient client,
            ResponseListener rl) throws JSONException;
    
    void cmd_remote_query_gw_list_token(String appId, String loginToken, String appSecret, INettyClient client,
            ResponseListener rl) throws JSONException;
    
    void cmd_remote_unbind_gw(String appId, String loginToken, String appSecret, String regId, INettyClient client,
            ResponseListener rl) throws JSONException;
}
