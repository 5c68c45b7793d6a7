package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

/**
 * 设备管理接口
 */
public interface IDeviceMgmtService {
    /**
     * 边控网关-修改指定类型的设备状态
     *
     * @param appId
     * @param token
     * @param userId
     * @param gwId
     * @param deviceModel
     * @param client
     * @param listener
     */
    void cmd_gateway_device_edit(String appId, String token, String userId, String gwId, DeviceModel deviceModel, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-设备增加
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param deviceModel
     * @param client
     * @param listener
     */
    void cmd_gateway_device_add(String appId, String token, String userId, String gatewayId, DeviceModel deviceModel, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-设备删除
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param deviceId
     * @param client
     * @param listener
     */
    void cmd_gateway_device_del(String appId, String token, String userId, String gatewayId, int deviceId, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-设备搜索
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param searchType
     * @param client
     * @param listener
     */
    void cmd_gateway_device_cmd_query(String appId, String token, String userId, String gatewayId, int searchType, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-红外转发命令编辑
     *
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param deviceModel
     * @param cmdList
     * @param client
     * @param listener
     */
    void cmd_gateway_device_edit_ir_data_transport(String appId, String token, String userId, String gatewayId, DeviceModel deviceModel, List<DeviceModelCMDList> cmdList, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 设置rs485波特率
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param zb485
     * @param client
     * @param listener
     * @throws JSONException
     */
    void cmd_gateway_baud_set(String appId, String token, String userId, String gatewayId, Object[] zb485, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 查询rs485波特率
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param zb485
     * @param client
     * @param listener
     * @throws JSONException
     */
    void cmd_gateway_baud_query(String appId, String token, String userId, String gatewayId, int zb485, INettyClient client, ResponseListener listener) throws JSONException;
}
