/*
 * Declares the gateway scene operations: add, delete, edit and execute. Each call takes appId,
 * token, userId and gatewayId, plus an INettyClient and a ResponseListener, and may throw
 * JSONException.
 */
package com.bw.smartlife.sdk.service;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

/**
 * 情景管理中心
 */
public interface ISceneService {
    /**
     * Add and edit have the same parameters: a scene model plus its list of content entries.
     */
    void cmd_gateway_scene_add(String appId, String token, String userId, String gatewayId, SceneModel sceneModel, List<SceneModelContent> sceneContentList, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * Delete takes a list of scene ids rather than models, so one call can name several scenes.
     */
    void cmd_gateway_scene_del(String appId, String token, String userId, String gatewayId, List<Integer> sceneIds, INettyClient client, ResponseListener listener) throws JSONException;

    void cmd_gateway_scene_edit(String appId, String token, String userId, String gatewayId, SceneModel sceneModel, List<SceneModelContent> sceneContentList, INettyClient client, ResponseListener listener) throws JSONException;

    /**
     * Execute takes only the scene model, with no content list.
     */
    void cmd_gateway_scene_exe(String appId, String token, String userId, String gatewayId,
                               SceneModel sceneModel,
                               INettyClient client,
                               ResponseListener listener) throws JSONException;
}
