/*
 * Declares a single device state query by type string, with the same signature as the matching
 * method in IGwDao; the reply comes through the ResponseListener.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public  interface IEnvironmentDao {

    void cmd_gateway_device_state_get_type(String appId, String loginToken, String appSecret, String regId, String type,
                                           INettyClient client, ResponseListener rl) throws JSONException;
}
