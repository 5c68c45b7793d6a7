package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

/**
 * Add and edit take a TimerModel with its complete TimerModelContent list. Delete takes only
 * Integer ids, several per call. Control takes just the TimerModel to enable or disable it. Every
 * method returns void, so outcomes come back through listener only.
 */
public interface ITimerService {
    /**
     * 边控网关-定时任务增加
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param timerModel
     * @param timerModelContentList
     * @param client
     * @param listener
     */
    void cmd_gateway_timer_add(String appId, String token, String userId, String gatewayId, TimerModel timerModel, List<TimerModelContent> timerModelContentList, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-定时任务删除
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param timerModelList
     * @param client
     * @param listener
     */
    void cmd_gateway_timer_del(String appId, String token, String userId, String gatewayId, List<Integer> timerModelList, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-定时任务编辑
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param timerModel
     * @param timerModelContentList
     * @param client
     * @param listener
     */
    void cmd_gateway_timer_edit(String appId, String token, String userId, String gatewayId, TimerModel timerModel, List<TimerModelContent> timerModelContentList, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-定时任务控制（启用/禁用）
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param timerModel
     * @param client
     * @param listener
     */
    void cmd_gateway_timer_control(String appId, String token, String userId, String gatewayId, TimerModel timerModel, INettyClient client, ResponseListener listener) throws JSONException;
}
