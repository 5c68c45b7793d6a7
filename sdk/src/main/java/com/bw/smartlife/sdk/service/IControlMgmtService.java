package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.bean.MusicCMD;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

/**
 * 设备控制接口
 */
public interface IControlMgmtService {
    /**
     * 语音控制
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param client
     * @param listener
     */
    void cmd_voice_control(String appId, String token,
                          String userId, String gatewayId,
                          INettyClient client,
                          final ResponseListener listener) throws JSONException;

    /**
     * The result reaches the caller only through listener, because the method returns void.
     * JSONException is a checked exception, so every caller must either catch it or declare it.
     */
    void cmd_device_control(String appId, String token, String userId, String gatewayId, DeviceState deviceState, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * Takes a List<Integer> of device ids. IGwService has a method with the same name that takes
     * one int deviceId, so a class implementing both interfaces must provide both overloads.
     */
    void cmd_gateway_device_state_get_Id(String appId, String token, String userId, String gatewayId, List<Integer> deviceIds, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 红外学习
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param deviceModelCMDList
     * @param client
     * @param listener
     * @throws JSONException
     */
    void cmd_ir_learn(String appId, String token, String userId, String gatewayId, DeviceModelCMDList deviceModelCMDList, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 音乐控制
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param uuid
     * @param musicCMD
     * @param client
     * @param listener
     * @throws JSONException
     */
    void cmd_music_control(String appId, String token, String userId, String gatewayId, String uuid, MusicCMD musicCMD, INettyClient client, ResponseListener listener) throws JSONException;
}
