/*
 * Forwards version queries and update requests, for the gateway and for the hun update, to one
 * VersionDao. The three methods share one argument shape and differ only in which dao method they
 * call, so nothing about the request is decided in this class.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IVersionDao;
import com.bw.smartlife.sdk.daoImpl.VersionDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IVersionService;

import org.json.JSONException;

public class VersionService implements IVersionService {

	/**
	 * Created once with the service and used by all three methods.
	 */
	private IVersionDao dao = new VersionDao();


    @Override
    public void cmd_hard_ver_query(String appKey, String userId, String key, String gwId, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_hard_ver_query(appKey,userId,key,gwId,client,listener);

    }

    @Override
    public void cmd_request_gw_update(String appKey, String userId, String key, String gwId, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_request_gw_update(appKey,userId,key,gwId,client,listener);

    }

    /**
     * Takes the same arguments as cmd_request_gw_update but is routed to the dao's hun update
     * method instead.
     */
    @Override
    public void cmd_request_hun_update(String appKey, String userId, String key, String gwId, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_request_hun_update(appKey,userId,key,gwId,client,listener);
    }



}
