package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

/**
 * Add and edit take the same four model arguments, so an edit is given the complete linkage,
 * origins, links and time setting, just as an add is. Delete takes a List<Integer> of linkageIds,
 * so several linkages can go in one call. Control takes only the LinkageModel.
 */
public interface ILinkageService {
    /**
     * 边控网关-联动增加
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param linkageModel
     * @param modelOriginList
     * @param linkModelList
     * @param linckageTimeSettingModel
     * @param client
     * @param listener
     */
    void cmd_gateway_linkage_add(String appId, String token, String userId, String gatewayId, LinkageModel linkageModel, List<LinkageModelOrigin> modelOriginList, List<LinkageModelLink> linkModelList, LinckageTimeSettingModel linckageTimeSettingModel, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-联动删除
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param linkageIds
     * @param client
     * @param listener
     */
    void cmd_gateway_linkage_del(String appId, String token, String userId, String gatewayId, List<Integer> linkageIds, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-联动编辑
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param linkageModel
     * @param modelOriginList
     * @param linkModelList
     * @param linckageTimeSettingModel
     * @param client
     * @param listener
     */
    void cmd_gateway_linkage_edit(String appId, String token, String userId, String gatewayId, LinkageModel linkageModel, List<LinkageModelOrigin> modelOriginList, List<LinkageModelLink> linkModelList, LinckageTimeSettingModel linckageTimeSettingModel, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * 边控网关-联动控制
     * @param appId
     * @param token
     * @param userId
     * @param gatewayId
     * @param linkageModel
     * @param client
     * @param listener
     * @throws JSONException
     */
    void cmd_gateway_linkage_control(String appId, String token, String userId, String gatewayId, LinkageModel linkageModel,
                                     INettyClient client,
                                     ResponseListener listener) throws JSONException;
}
