/*
 * Forwards gateway-level requests to a GwDao. These cover listing, binding, unbinding and editing
 * gateways, user quit and admin transfer, and gateway login and logout. They also cover
 * config-version and device queries, room, scene, timer, zone and linkage queries, device-state
 * reads and time sync. Each method passes its arguments unchanged and in order to the dao method
 * of the same name, checks nothing and returns nothing, and a JSONException from the dao
 * propagates. The methods share only the dao field, and this class enforces no call order.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IGwDao;
import com.bw.smartlife.sdk.daoImpl.GwDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IGwService;

import org.json.JSONException;

public class GwService implements IGwService {
	
	/**
	 * Bound once at construction to a new GwDao, and all methods of an instance use it.
	 */
	private IGwDao dao = new GwDao();
	
	@Override
	public void cmd_remote_query_gw_list(String token, String appId,
			String userId, INettyClient client, ResponseListener listener)
			throws JSONException {
		// Takes no gwId, unlike the per-gateway calls below. The _token variant next has the same
		// parameters and differs only in the dao method it calls.
		dao.cmd_remote_query_gw_list(token, appId, userId, client, listener);
	}

	@Override
	public void cmd_remote_query_gw_list_token(String token, String appId,
			String userId, INettyClient client, ResponseListener listener)
			throws JSONException {
		dao.cmd_remote_query_gw_list_token(token, appId, userId, client, listener);
	}

	@Override
	public void cmd_remote_bind_gw(String token, String appId, String userId,
			String gwId, INettyClient client, ResponseListener listener)
			throws JSONException {
		dao.cmd_remote_bind_gw(token, appId, userId, gwId, client, listener);
	}

	@Override
	public void cmd_remote_unbind_gw(String token, String appId, String userId,
			String gwId, INettyClient client, ResponseListener listener)
			throws JSONException {
		dao.cmd_remote_unbind_gw(token, appId, userId, gwId, client, listener);
	}

	@Override
	public void cmd_remote_gw_user_quit(String token, String appId,
			String userId, String gwId, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_remote_gw_user_quit(token, appId, userId, gwId, client, listener);
	}

	@Override
	public void cmd_remote_gw_set2admin(String token, String appId,
			String userId, String gwId, String gwAdminId,
			INettyClient client, ResponseListener listener)
			throws JSONException {
		// gwAdminId travels as a separate argument next to userId, and this class does not compare
		// or validate them.
		dao.cmd_remote_gw_set2admin(token, appId, userId, gwId, gwAdminId, client, listener);
	}

	@Override
	public void cmd_remote_edit_gw(String token, String appId, String userId,
			String gwId, INettyClient client, ResponseListener listener) throws JSONException {
		dao.cmd_remote_edit_gw(token, appId, userId, gwId, client, listener);
	}

	@Override
	public void cmd_gateway_login(String token, String appId, String userId,
			String gwId, String gw_password, String time_zone,
			INettyClient client, ResponseListener listener) throws JSONException {
		// gw_password and time_zone are forwarded as plain strings, with no format check or
		// encoding in this class.
		dao.cmd_gateway_login(token, appId, userId, gwId, gw_password, time_zone, client, listener);
	}

	@Override
	public void cmd_gateway_cfg_ver_query(String token, String appId,
			String userId, String gwId, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gateway_cfg_ver_query(token, appId, userId, gwId, client, listener);
	}

	@Override
	public void cmd_gateway_device_query(String token, String appId,
			String userId, String gwId, String cfg_ver, INettyClient client,
			ResponseListener listener) throws JSONException {
		// cfg_ver is a String and goes through as given, so a null or empty version is not
		// replaced here.
		dao.cmd_gateway_device_query(token, appId, userId, gwId, cfg_ver, client, listener);
	}

	@Override
	public void cmd_gateway_room_query(String token, String appId,
			String userId, String gwId, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gateway_room_query(token, appId, userId, gwId, client, listener);
	}

	@Override
	public void cmd_gateway_scene_query(String token, String appId,
			String userId, String gwId, int scene_nums, INettyClient client,
			ResponseListener listener) throws JSONException {
		// scene_nums is an int forwarded without range checks, as are timer_nums, zone_nums and
		// linkage_nums in the next three queries. Zero or negative counts therefore reach the dao.
		dao.cmd_gateway_scene_query(token, appId, userId, gwId, scene_nums, client, listener);
	}

	@Override
	public void cmd_gateway_timer_query(String token, String appId,
			String userId, String gwId, int timer_nums, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gateway_timer_query(token, appId, userId, gwId, timer_nums, client, listener);
	}

	@Override
	public void cmd_gateway_zone_query(String token, String appId,
			String userId, String gwId, int zone_nums, INettyClient client,
			ResponseListener listener) throws JSONException {
		dao.cmd_gateway_zone_query(token, appId, userId, gwId, zone_nums, client, listener);
	}

	@Override
	public void cmd_gateway_linkage_query(String token, String appId,
			String userId, String gwId, int linkage_nums,
			INettyClient client, ResponseListener listener)
			throws JSONException {
		dao.cmd_gateway_linkage_query(token, appId, userId, gwId, linkage_nums, client, listener);
	}

	@Override
	public void cmd_gateway_device_state_get_type(String token, String appId,
			String userId, String gwId, String type, INettyClient client,
			ResponseListener listener) throws JSONException {
		// Same signature as EnvironmentService's method of this name, but routed to GwDao.
		dao.cmd_gateway_device_state_get_type(token, appId, userId, gwId, type, client, listener);
	}

	@Override
	public void cmd_gateway_device_state_get_Id(String token, String appId,
			String userId, String gwId, int Id, INettyClient client,
			ResponseListener listener) throws JSONException {
		// Takes a single int Id, whereas ControlMgmtService's method of this name takes a
		// List<Integer>.
		dao.cmd_gateway_device_state_get_Id(token, appId, userId, gwId, Id, client, listener);
	}

	@Override
	public void cmd_gateway_need_sync_time(String token, String appId,
			String userId, String gwId, String time_zone, INettyClient client,
			ResponseListener listener) throws JSONException {
		// time_zone is forwarded unchanged, as in cmd_gateway_login.
		dao.cmd_gateway_need_sync_time(token, appId, userId, gwId, time_zone, client, listener);
	}

	@Override
	public void cmd_gateway_user_logout(String token, String appId,
			String userId, INettyClient client, ResponseListener listener)
			throws JSONException {
		// Logout takes no gwId, so it is the one cmd_gateway_ method here that is not scoped to a
		// gateway.
		dao.cmd_gateway_user_logout(token, appId, userId, client, listener);
	}
}
