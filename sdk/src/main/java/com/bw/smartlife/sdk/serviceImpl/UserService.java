/*
 * Exposes user and account commands by forwarding each call unchanged to one UserDao. These cover
 * heartbeats, registration id upload, logout, permissions, registration, password change and
 * reset, SMS codes, several login forms and gateway user management. No method inspects, validates
 * or stores anything, and every one returns void, so the ResponseListener passed in is the only
 * reply handle the caller supplies. Several methods, such as registration, password change and SMS
 * code, take no gwId.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.dao.IUserDao;
import com.bw.smartlife.sdk.daoImpl.UserDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IUserService;

import org.json.JSONException;

public class UserService implements IUserService {

	/**
	 * A single UserDao shared by every method of this service instance. Both cmd_remote_user_reg
	 * overloads reach it through dao overloads with the same parameter lists.
	 */
	private IUserDao dao = new UserDao();


    @Override
    public void cmd_remote_app_heartbeat(String appKey, String userId, String key, String gwId, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_app_heartbeat(appKey,userId,key,gwId,client,listener);

    }

    /**
     * Takes the same arguments as cmd_remote_app_heartbeat; only the dao method called differs,
     * which is how the two heartbeats are kept apart at this layer.
     */
    @Override
    public void cmd_gateway_app_heartbeat(String appKey, String userId, String key, String gwId, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_gateway_app_heartbeat(appKey,userId,key,gwId,client,listener);

    }

    @Override
    public void cmd_remote_jpush_regid_upload(String appKey, String userId, String key, String gwId, String code, INettyClient client, ResponseListener listener) throws JSONException {
        // The code string is forwarded as is, and its format is not checked here.
        dao.cmd_remote_jpush_regid_upload(appKey,userId,key,gwId,code,client,listener);

    }

    @Override
    public void cmd_remote_token_logout(String appKey, String userId, String key, String gwId, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_token_logout(appKey,userId,key,gwId,client,listener);

    }

    @Override
    public void cmd_gateway_user_permission_get(String appKey, String userId, String key, String gwId, String targetUser, INettyClient client, ResponseListener listener) throws JSONException {
        // targetUser is passed alongside userId, so the queried user and the user making the call
        // are separate arguments.
        dao.cmd_gateway_user_permission_get(appKey,userId,key,gwId,targetUser,client,listener);

    }

    @Override
    public void cmd_gateway_user_permission_set(String appKey, String userId, String key, String gwId, Permission permission, INettyClient client, ResponseListener listener) throws JSONException {
        // The whole Permission object is handed on, and this service neither reads nor copies its
        // fields.
        dao.cmd_gateway_user_permission_set(appKey,userId,key,gwId,permission,client,listener);

    }

	/**
	 * Short registration overload with only appKey, userId and key; the longer overload below adds
	 * userPwd and regId.
	 */
	@Override
	public void cmd_remote_user_reg(String appKey, String userId, String key, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_user_reg(appKey,userId,key,client,listener);
	}

	@Override
	public void cmd_remote_user_reg(String appKey, String userId, String key, String userPwd, String regId, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_user_reg(appKey,userId,key,userPwd,regId,client,listener);
	}

	@Override
	public void cmd_remote_user_change_pwd(String appKey, String userId, String key, String oldPwd, String newPwd, INettyClient client, ResponseListener listener) throws JSONException {
		// oldPwd and newPwd go through untouched, and no comparison or check of either is done at
		// this layer.
		dao.cmd_remote_user_change_pwd(appKey,userId,key,oldPwd,newPwd,client,listener);
	}

	@Override
	public void cmd_remote_user_reg_check(String appKey, String userId, String key, String phoneNum, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_user_reg_check(appKey,userId,key,phoneNum,client,listener);
	}

	/**
	 * The list, add, delete and edit methods for gateway users each carry masterUserId next to
	 * userId. Add, delete and edit also pass a BwUser, and all four forward both unchanged.
	 */
	@Override
	public void cmd_remote_gw_userlist(String appKey, String userId, String key, String gwId, String masterUserId, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_gw_userlist(appKey,userId,key,gwId,masterUserId,client,listener);
	}

	@Override
	public void cmd_remote_gw_user_add(String appKey, String userId, String key, String gwId, String masterUserId, BwUser uData, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_gw_user_add(appKey,userId,key,gwId,masterUserId,uData,client,listener);
	}

	@Override
	public void cmd_remote_gw_user_del(String appKey, String userId, String key, String gwId, String masterUserId, BwUser uData, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_gw_user_del(appKey,userId,key,gwId,masterUserId,uData,client,listener);
	}

	@Override
	public void cmd_remote_gw_user_edit(String appKey, String userId, String key, String gwId, String masterUserId, BwUser uData, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_gw_user_edit(appKey,userId,key,gwId,masterUserId,uData,client,listener);
	}

	@Override
	public void cmd_remote_sms_code(String appKey, String userId, int codeType, INettyClient client, ResponseListener listener) throws JSONException {
        // codeType is an int passed straight through with no range check. Unlike most methods
        // here, this call takes no key argument.
        dao.cmd_remote_sms_code(appKey,userId,codeType,client,listener);
	}

	@Override
	public void cmd_remote_reset_pwd(String appKey, String userId, String key, String pwd, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_reset_pwd(appKey,userId,key,pwd,client,listener);
	}

	@Override
	public void cmd_remote_user_login(String appKey, String userId, String key, String gwId, String code, INettyClient client, ResponseListener listener) throws JSONException {
        dao.cmd_remote_user_login(appKey,userId,key,gwId,code,client,listener);
	}

	@Override
	public void cmd_remote_user_login_token(String appKey, String userId, String key, INettyClient client, ResponseListener listener) throws JSONException {
        // Token login takes no gwId or code, only appKey, userId and key.
        dao.cmd_remote_user_login_token(appKey,userId,key,client,listener);
	}

	@Override
	public void cmd_remote_sz_token_login(String appKey, String userId, String code, INettyClient client, ResponseListener listener) throws JSONException {
        // Takes a code but no key, the reverse of cmd_remote_user_login_token.
        dao.cmd_remote_sz_token_login(appKey,userId,code,client,listener);
	}

	@Override
	public void cmd_gateway_user_query(String appKey, String userId, String key, String gwId, String[] userIds, INettyClient client, ResponseListener listener) throws JSONException {
        // The userIds array is forwarded as the same reference, and null or empty arrays are not
        // handled here.
        dao.cmd_gateway_user_query(appKey,userId,key,gwId,userIds,client,listener);
	}





}
