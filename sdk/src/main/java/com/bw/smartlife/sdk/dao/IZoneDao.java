/*
 * Declares zone commands. Switching takes a boxed Integer zone id, which unlike an int can be
 * null, and editing takes a ZoneDataModel.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import org.json.JSONException;

public interface IZoneDao {
    //切换区域
    public void cmd_gateway_zone_switch(String msgId, String from, String to, String token, Integer zone_id, INettyClient client, ResponseListener listener) throws JSONException;
    public void cmd_gateway_zone_edit(String msgId, String from, String to, String token, ZoneDataModel zoneDataModel, INettyClient client, ResponseListener listener) throws JSONException;
}
