/*
 * Declares third-party user commands: adding a user with a third-party id and a user-info string,
 * and a token request that carries only the common addressing and token arguments.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public interface IThirdAuthDao {
    public void cmd_remote_third_user_add(String msgId, String from, String to, String token, String thirdUserId, String userInfo, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_remote_third_gettoken(String msgId, String from, String to, String token, INettyClient client, ResponseListener listener) throws JSONException;
}
