/*
 * Forwards linkage requests to a LinkageDao: control, add, edit and delete. Add and edit take the
 * same shape of arguments, a LinkageModel plus origin and link lists and a
 * LinckageTimeSettingModel, and pass them unchanged to the dao. Delete takes a list of integer
 * ids. No method checks its input or returns a value, and a JSONException from the dao reaches the
 * caller.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.dao.ILinkageDao;
import com.bw.smartlife.sdk.daoImpl.LinkageDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.ILinkageService;

import java.util.List;

import org.json.JSONException;

/**
 * 联动
 *
 */
public class LinkageService implements ILinkageService {
	
	/**
	 * Created with the service and never replaced.
	 */
	private ILinkageDao dao = new LinkageDao();

	@Override
	public void cmd_gateway_linkage_control(String token, String appId,
			String userId, String gwId, LinkageModel model,
			INettyClient client, ResponseListener listener) throws JSONException {
		dao.cmd_gateway_linkage_control(token, appId, userId, gwId, model, client, listener);
	}

	@Override
	public void cmd_gateway_linkage_add(String token, String appId,
			String userId, String gwId, LinkageModel model,
			List<LinkageModelOrigin> originList, List<LinkageModelLink> linkList, LinckageTimeSettingModel timeSetting,
			INettyClient client, ResponseListener listener) throws JSONException {
		// originList, linkList and timeSetting are not checked for null or emptiness here.
		dao.cmd_gateway_linkage_add(token, appId, userId, gwId, model, originList, linkList, timeSetting, client, listener);
	}

	@Override
	public void cmd_gateway_linkage_edit(String token, String appId,
			String userId, String gwId, LinkageModel model,
			List<LinkageModelOrigin> originList, List<LinkageModelLink> linkList, LinckageTimeSettingModel timeSetting,
			INettyClient client, ResponseListener listener) throws JSONException {
		dao.cmd_gateway_linkage_edit(token, appId, userId, gwId, model, originList, linkList, timeSetting, client, listener);
	}

	@Override
	public void cmd_gateway_linkage_del(String token, String appId,
			String userId, String gwId, List<Integer> list, INettyClient client,
			ResponseListener listener) throws JSONException {
		// list goes through as given, so duplicates or an empty list are not filtered.
		dao.cmd_gateway_linkage_del(token, appId, userId, gwId, list, client, listener);
	}
}
