/*
 * Forwards scene requests to a SceneDao. Delete works by a list of ids, add and edit take a
 * SceneModel plus its SceneModelContent list, and execute takes a SceneModel. Each method passes
 * its arguments unchanged to the same-named dao method and returns nothing, and a JSONException
 * from the dao propagates.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.dao.ISceneDao;
import com.bw.smartlife.sdk.daoImpl.SceneDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.ISceneService;

import java.util.List;

import org.json.JSONException;

/**
 * 场景
 *
 */
public class SceneService implements ISceneService {
	
	/**
	 * Created with the service and never replaced.
	 */
	private ISceneDao dao = new SceneDao();

	@Override
	public void cmd_gateway_scene_del(String token, String appId,
			String userId, String gwId, List<Integer> idList,
			INettyClient client, ResponseListener listener) throws JSONException {
		// idList is forwarded as given, so empty, null or duplicate ids are not filtered here.
		dao.cmd_gateway_scene_del(token, appId, userId, gwId, idList, client, listener);
		
	}

	@Override
	public void cmd_gateway_scene_add(String token, String appId,
			String userId, String gwId, SceneModel model,
			List<SceneModelContent> contentList, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gateway_scene_add(token, appId, userId, gwId, model, contentList, client, listener);
	}

	@Override
	public void cmd_gateway_scene_edit(String token, String appId,
			String userId, String gwId, SceneModel model,
			List<SceneModelContent> contentList, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gateway_scene_edit(token, appId, userId, gwId, model, contentList, client, listener);
	}

	@Override
	public void cmd_gateway_scene_exe(String token, String appId,
			String userId, String gwId, SceneModel model, INettyClient client,
			ResponseListener listener) throws JSONException {
		// Execution takes a whole SceneModel rather than an id, and no contentList.
		dao.cmd_gateway_scene_exe(token, appId, userId, gwId, model, client, listener);
	}
}
