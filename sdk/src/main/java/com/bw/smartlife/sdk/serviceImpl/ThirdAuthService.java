/*
 * Routes third-party authorization calls, token fetch and user add, straight to one ThirdAuthDao
 * held by the service. Nothing is validated or transformed here, so any JSONException from the
 * data layer reaches the caller unchanged.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IThirdAuthDao;
import com.bw.smartlife.sdk.daoImpl.ThirdAuthDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IThirdAuthService;

import org.json.JSONException;

public class ThirdAuthService implements IThirdAuthService {

	/**
	 * Has no access modifier, so other classes in this package can read or replace it, and both
	 * methods then use the replacement.
	 */
	IThirdAuthDao dao = new ThirdAuthDao();

	@Override
    public void cmd_remote_third_gettoken(String appKey, String userId, String key, String gwId, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_third_gettoken(appKey, userId, key, gwId, client, listener);
	}

	@Override
    public void cmd_remote_third_user_add(String appKey, String userId, String key, String gwId, String thirdType, String payLoad, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_third_user_add(appKey, userId, key, gwId, thirdType, payLoad, client, listener);
	}

}
