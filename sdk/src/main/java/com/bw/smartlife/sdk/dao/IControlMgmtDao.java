/*
 * Contract for control commands. Each method takes the same credential strings (appId, loginToken,
 * appSecret, regId), a command payload, the INettyClient to send through and a ResponseListener.
 * All return void, so any reply must come back through the listener. Each may throw org.json's
 * JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.bean.MusicCMD;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

public  interface IControlMgmtDao {

    /**
     * Sends one learned code entry rather than a list.
     */
    void cmd_ir_learn(String appId, String loginToken, String appSecret, String regId, DeviceModelCMDList learnedCode,
                      INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Takes an ir_key string alongside the MusicCMD payload.
     */
    void cmd_music_control(String appId, String loginToken, String appSecret, String regId, String ir_key,
                           MusicCMD mcmd, INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Queries device state for a list of ids in one call, unlike the single-int variant in IGwDao.
     */
    void cmd_gateway_device_state_get_Id(String appId, String loginToken, String appSecret, String regId,
                                         List<Integer> ids, INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Carries no payload beyond the credentials, client and listener.
     */
    void cmd_voice_control(String appId, String loginToken, String appSecret, String regId, INettyClient client,
                           ResponseListener rl) throws JSONException;

    void cmd_device_control(String appId, String loginToken, String appSecret, String regId, DeviceState ds,
                            INettyClient client, ResponseListener rl) throws JSONException;


}
