/*
 * Declares the timer commands, which have the same shape as the scene ones. Add and edit pass a
 * TimerModel with its TimerModelContent list, delete takes integer timer ids, and control takes
 * one TimerModel. All return void, take msgId, from, to, token, an INettyClient and a
 * ResponseListener, and may throw JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

public interface ITimerDao {
    //添加定时器
    public void cmd_gateway_timer_add(String msgId, String from, String to, String token, TimerModel timerModel, List<TimerModelContent> timerModelContents, INettyClient client, ResponseListener listener) throws JSONException;
    //编辑定时器
    public void cmd_gateway_timer_edit(String msgId, String from, String to, String token, TimerModel timerModel, List<TimerModelContent> timerModelContents, INettyClient client, ResponseListener listener) throws JSONException;
    //删除定时器
    public void cmd_gateway_timer_del(String msgId, String from, String to, String token, List<Integer> timerIds, INettyClient client, ResponseListener listener) throws JSONException;
    //控制定时器
    public void cmd_gateway_timer_control(String msgId, String from, String to, String token, TimerModel timerModel, INettyClient client, ResponseListener listener) throws JSONException;
}
