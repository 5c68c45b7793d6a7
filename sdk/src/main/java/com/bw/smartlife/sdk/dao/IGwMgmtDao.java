/*
 * Contract for gateway settings commands: opening the network for a number of seconds, setting an
 * alias, identifying the gateway and setting the language. Each takes the credential strings,
 * INettyClient and ResponseListener, returns void and may throw JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public interface IGwMgmtDao {

    /**
     * The open time is given as an int count of seconds.
     */
    void cmd_gateway_zb_net_open(String appId, String loginToken, String appSecret, String regId, int second, INettyClient client, ResponseListener rl) throws JSONException;

    void cmd_gw_alias_set(String appId, String loginToken, String appSecret, String regId, String alias, INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * times and interval are boxed Integers, so either may be passed as null.
     */
    void cmd_gw_identify(String appId, String loginToken, String appSecret, String regId, Integer times, Integer interval, INettyClient client, ResponseListener rl) throws JSONException;

    void cmd_set_language(String appId, String loginToken, String appSecret, String regId, String language, INettyClient client, ResponseListener rl) throws JSONException;
}
