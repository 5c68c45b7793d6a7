/*
 * Passes gateway timer requests for add, edit, control and delete to one TimerDao created with the
 * service. For add and edit, the TimerModel and its list of TimerModelContent entries are handed
 * over as the same references the caller gave. Delete instead takes a list of timer ids, and no
 * method here reads or changes any argument.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.dao.ITimerDao;
import com.bw.smartlife.sdk.daoImpl.TimerDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.ITimerService;

import java.util.List;

import org.json.JSONException;

public class TimerService implements ITimerService {
	
	/**
	 * One TimerDao per TimerService instance, shared by all four methods.
	 */
	private ITimerDao dao = new TimerDao();

	
	@Override
	public void cmd_gateway_timer_add(String appKey, String userId, String key, String gwId, TimerModel timerdata,List<TimerModelContent> contentList, INettyClient client, ResponseListener listener) throws JSONException {
		dao.cmd_gateway_timer_add(appKey,userId,key,gwId,timerdata,contentList,client,listener);
	}

	@Override
	public void cmd_gateway_timer_edit(String appKey, String userId, String key, String gwId, TimerModel timerdata,List<TimerModelContent> contentList, INettyClient client, ResponseListener listener) throws JSONException {
		dao.cmd_gateway_timer_edit(appKey,userId,key,gwId,timerdata,contentList,client,listener);
	}

	@Override
	public void cmd_gateway_timer_control(String appKey, String userId, String key, String gwId, TimerModel timerdata, INettyClient client, ResponseListener listener) throws JSONException {
		// Unlike add and edit, control takes no content list, only the TimerModel.
		dao.cmd_gateway_timer_control(appKey,userId,key,gwId,timerdata,client,listener);
	}

	@Override
	public void cmd_gateway_timer_del(String appKey, String userId, String key, String gwId, List<Integer> mTimerIds, INettyClient client, ResponseListener listener) throws JSONException {
		// Deletion is by id list, and nothing here checks for an empty or null list, so that case
		// is left to the dao.
		dao.cmd_gateway_timer_del(appKey,userId,key,gwId,mTimerIds,client,listener);
	}

	

}
