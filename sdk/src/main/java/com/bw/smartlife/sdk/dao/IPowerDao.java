/*
 * Declares a single power record query that takes sessionId and a PowerRecord, replies through the
 * ResponseListener and may throw JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public interface IPowerDao {
    void cmd_gateway_power_record_query(String appId, String sessionId, String appSecret, String regId,
                                        PowerRecord powerRecord, INettyClient client, ResponseListener rl) throws JSONException;
}
