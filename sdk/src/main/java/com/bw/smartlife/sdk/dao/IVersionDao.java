/*
 * Declares a hardware version query and two update requests, one for the gateway and one for the
 * target named hun. All three take only the common msgId, from, to and token arguments plus the
 * client and listener.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public interface IVersionDao {
    public void cmd_hard_ver_query(String msgId, String from, String to, String token, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_request_gw_update(String msgId, String from, String to, String token, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_request_hun_update(String msgId, String from, String to, String token, INettyClient client, ResponseListener listener) throws JSONException;
}
