/*
 * Declares the scene commands. Add and edit take a SceneModel plus its list of SceneModelContent
 * entries, delete takes only a list of integer scene ids, and execute takes a single SceneModel.
 * Every method returns void, takes the same msgId, from, to and token arguments, an INettyClient
 * and a ResponseListener, and may throw JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

public interface ISceneDao {
    //添加场景
    public void cmd_gateway_scene_add(String msgId, String from, String to, String token, SceneModel sceneModel, List<SceneModelContent> sceneModelContents, INettyClient client, ResponseListener listener) throws JSONException;
    //编辑场景
    public void cmd_gateway_scene_edit(String msgId, String from, String to, String token, SceneModel sceneModel, List<SceneModelContent> sceneModelContents , INettyClient client, ResponseListener listener) throws JSONException;
    //删除场景
    public void cmd_gateway_scene_del(String msgId, String from, String to, String token, List<Integer> sceneIds, INettyClient client, ResponseListener listener) throws JSONException;
    //执行场景
    public void cmd_gateway_scene_exe(String msgId, String from, String to, String token, SceneModel sceneModel, INettyClient client, ResponseListener listener) throws JSONException;
}
