/*
 * Each public method builds one request as a JSONObject envelope, adds a body where the command
 * needs one, serializes it with toString, passes the string through a new BwInstructCreator's
 * createFinalInstruction, and hands the result to client.insertCmd along with the caller's
 * listener. The body sits under "user", "sms" or "gateway", or is a top-level "users" array, and
 * some commands send only the envelope. msg_class separates account requests (app_auth), gateway
 * user management (gwuser_mgmt, user_mgmt) and heartbeats (gw_common, app_common). The methods do
 * not depend on each other, and the code enforces no order between calls. Any session token is
 * supplied by the caller.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.dao.IUserDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request for each user and account command and passes it to the given client. No
 * state is kept between calls. Every message shares one envelope: api_version "0.1", from, to,
 * msg_id, msg_class, msg_name, msg_type and token. In org.json, putting a null value removes the
 * key, so a null argument leaves that field out instead of sending a JSON null.
 */
public class UserDao  implements IUserDao {
	
	/**
	 * Registration with appId fixed to "010" and channelID fixed to "030"; the longer overload
	 * takes both from the caller.
	 */
	@Override
	public void cmd_remote_user_reg(String msgid, String phoneNum, String password, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		// In the app_auth requests "to" is always empty; only the token-based ones put a value in
		// token.
		jsonObj.put("to",                 "");
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "user_reg");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              "");

		JSONObject jsonUser = new JSONObject();
		jsonUser.put("user_pwd",  		  password);
		// Because these two values are literals, the short overload always sends both keys. The
		// longer overload drops either key when the caller passes null for it.
		jsonUser.put("appId",  			  "010");
		jsonUser.put("channelID",  		  "030");

		jsonObj.put("user",               jsonUser);

		// Any JSONException comes from the put calls above, so it is thrown before anything
		// reaches the client.
		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		// A new BwInstructCreator is made for every request, so no creator instance is shared
		// between calls. The listener is passed to insertCmd unchanged, together with the wrapped
		// instruction.
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * Same request as the overload above, except that appId and channelID come from the caller.
	 */
	@Override
	public void cmd_remote_user_reg(String msgid, String phoneNum, String password, String app_id, String channelID, INettyClient client, ResponseListener listener) throws JSONException
	{
		// Registration's phone number travels only in "from". The user body holds just the
		// password, appId and channelID, and a null value drops that key.
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("to",                 "");
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "user_reg");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              "");

		JSONObject jsonUser = new JSONObject();
		jsonUser.put("user_pwd",  		  password);
		jsonUser.put("appId",  			  app_id);
		jsonUser.put("channelID",  		  channelID);

		jsonObj.put("user",               jsonUser);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	@Override
	public void cmd_remote_user_reg_check(String msgid, String phoneNum, String password, String type, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("to",                 "");
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "user_regcheck");
		jsonObj.put("msg_type",           "get");
		// Here "token" carries the caller's type argument instead of a session token, so the
		// server reads this field as a mode for the check.
		jsonObj.put("token",              type);

		JSONObject jsonUser = new JSONObject();
		// The phone number is sent twice, once as the envelope sender and once under
		// user.phone_num.
		jsonUser.put("phone_num",  		  phoneNum);

		jsonObj.put("user",               jsonUser);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * The body object is keyed "sms", not "user".
	 */
	@Override
	public void cmd_remote_sms_code(String msgid, String phoneNum, int type, INettyClient client, ResponseListener listener) throws JSONException
	{
		// The SMS request names its target phone only in "from". The "sms" body holds nothing but
		// the numeric type.
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("to",                 "");
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "smscode");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              "");

		JSONObject jsonSms = new JSONObject();
		// type is an int, so it is sent as a JSON number, not a string.
		jsonSms.put("type",  		  type);

		jsonObj.put("sms",               jsonSms);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * Reset needs no session token. It is authorized by the code under user.code, and both code
	 * and new_pwd are dropped from the body when null.
	 */
	@Override
	public void cmd_remote_reset_pwd(String msgid, String phoneNum, String code, String new_pwd, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("to",                 "");
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "reset_pwd");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              "");

		JSONObject jsonUser = new JSONObject();
		jsonUser.put("code",  		  code);
		jsonUser.put("new_pwd",  		  new_pwd);

		jsonObj.put("user",               jsonUser);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * Login builds the same user body as the long registration overload (user_pwd, appId,
	 * channelID); only msg_name differs.
	 */
	@Override
	public void cmd_remote_user_login(String msgid, String phoneNum, String password, String app_id, String channelID, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("to",                 "");
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "user_login");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              "");

		JSONObject jsonUser = new JSONObject();
		jsonUser.put("user_pwd",  		  password);
		jsonUser.put("appId",  		  app_id);
		jsonUser.put("channelID",  		  channelID);

		jsonObj.put("user",               jsonUser);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * Token login sends no body object, only the envelope with the caller's token.
	 */
	@Override
	public void cmd_remote_user_login_token(String msgid, String phoneNum, String token, INettyClient client, ResponseListener listener) throws JSONException
	{
		// Because token is the only credential here, a null token removes the "token" key and the
		// request goes out with no credential at all.
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("to",                 "");
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "token_login");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              token);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * In gwuser_mgmt messages "to" is the receiver, and this body is keyed "gateway" and holds
	 * only the serial number.
	 */
	@Override
	public void cmd_remote_gw_userlist(String msgid, String phoneNUm, String receiverID, String token, String sn, INettyClient client, ResponseListener listener) throws JSONException
	{
		// In gwuser_mgmt requests, phoneNUm is the sender and receiverID goes in "to". A null
		// receiverID or token drops that key from the envelope.
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNUm);
		jsonObj.put("to",                 receiverID);
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "gwuser_mgmt");
		jsonObj.put("msg_name",           "gw_userlist");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              token);

		JSONObject jsonGate = new JSONObject();
		// In this request the serial number sits under "gateway". In the add, edit and delete
		// requests it sits inside the "user" body next to the user's fields.
		jsonGate.put("sn",                sn);

		jsonObj.put("gateway",               jsonGate);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}

	/**
	 * user is read without a check, so a null user throws NullPointerException before anything is
	 * sent. A null field of user leaves out the matching key.
	 */
	@Override
	public void cmd_remote_gw_user_add(String msgid, String phoneNUm, String receiverID, String token, String sn, BwUser user, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNUm);
		jsonObj.put("to",                 receiverID);
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "gwuser_mgmt");
		jsonObj.put("msg_name",           "gw_user_add");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              token);

		JSONObject jsonUser = new JSONObject();
		// The body merges the gateway serial with the four BwUser fields. For example, sn "A1"
		// with phone "138" and alias "Tom" gives user
		// {"sn":"A1","phone_num":"138","user_alias":"Tom",...} plus whichever validity fields are
		// non-null.
		jsonUser.put("sn",                sn);
		jsonUser.put("phone_num",                user.getPhoneNum());
		jsonUser.put("user_alias",                user.getUserAlias());
		jsonUser.put("valid_time_start",                user.getValidTimeStart());
		jsonUser.put("valid_time",                user.getValidTime());

		jsonObj.put("user",               jsonUser);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}

	/**
	 * Deletion sends only sn and phone_num; the alias and validity fields of user are not read.
	 */
	@Override
	public void cmd_remote_gw_user_del(String msgid, String phoneNUm, String receiverID, String token, String sn, BwUser user, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNUm);
		jsonObj.put("to",                 receiverID);
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "gwuser_mgmt");
		jsonObj.put("msg_name",           "gw_user_del");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              token);

		JSONObject jsonUser = new JSONObject();
		jsonUser.put("sn",                sn);
		// Only the phone number identifies the user to remove, so a user object with just its
		// phone number set is enough for this call.
		jsonUser.put("phone_num",                user.getPhoneNum());

		jsonObj.put("user",               jsonUser);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}

	/**
	 * Same body as gw_user_add; only msg_name differs.
	 */
	@Override
	public void cmd_remote_gw_user_edit(String msgid, String phoneNUm, String receiverID, String token, String sn, BwUser user, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNUm);
		jsonObj.put("to",                 receiverID);
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "gwuser_mgmt");
		jsonObj.put("msg_name",           "gw_user_edit");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              token);

		JSONObject jsonUser = new JSONObject();
		jsonUser.put("sn",                sn);
		// Edit reads the same four BwUser getters as add. A field left null on the user object is
		// simply absent from the message.
		jsonUser.put("phone_num",                user.getPhoneNum());
		jsonUser.put("user_alias",                user.getUserAlias());
		jsonUser.put("valid_time_start",                user.getValidTimeStart());
		jsonUser.put("valid_time",                user.getValidTime());

		jsonObj.put("user",               jsonUser);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	@Override
	public void cmd_gateway_user_query(String msgid, String phoneNum, String sid, String token, String[] users, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",   "0.1");
		jsonObj.put("from",          phoneNum);
		// user_mgmt requests address the gateway by sid in "to", and the token comes from the
		// caller.
		jsonObj.put("to",            sid);
		jsonObj.put("msg_id",        msgid);
		jsonObj.put("msg_class",     "user_mgmt");
		jsonObj.put("msg_name",      "user_query");
		jsonObj.put("msg_type",      "get");
		jsonObj.put("token",         token);

		JSONArray array = new JSONArray();
		// A null users array still sends "users":[] instead of omitting the key. For example,
		// {"138","139"} becomes ["138","139"] in the same order.
		if(users != null)
		{
		  for(int i = 0; i < users.length; i++)
		  {
		    array.put(users[i]);
		  }
		}
		// The array is put at the top level of the envelope, not inside a "user" body like most
		// other requests here.
		jsonObj.put("users",         array);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * userID goes in "from", and phoneNum names the user whose permission is requested.
	 */
	@Override
	public void cmd_gateway_user_permission_get(String msgid, String userID, String sid, String token, String phoneNum, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",   "0.1");
		// In user_mgmt requests the sender is userID, not a phone number. The phone number only
		// selects the target user in the body.
		jsonObj.put("from",          userID);
		jsonObj.put("to",            sid);
		jsonObj.put("msg_id",        msgid);
		jsonObj.put("msg_class",     "user_mgmt");
		jsonObj.put("msg_name",      "user_permission_get");
		jsonObj.put("msg_type",      "get");
		jsonObj.put("token",         token);

		JSONObject user = new JSONObject();
		// A null phoneNum leaves the user object empty, and the message then carries "user":{}.
		user.put("phone_num", phoneNum);
		jsonObj.put("user", user);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * Unlike the other user_mgmt requests here, this one uses msg_type "set". permission must be
	 * non-null, because its getters are called without a check.
	 */
	@Override
	public void cmd_gateway_user_permission_set(String msgid, String userID, String sid, String token, Permission permission, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",   "0.1");
		jsonObj.put("from",          userID);
		jsonObj.put("to",            sid);
		jsonObj.put("msg_id",        msgid);
		jsonObj.put("msg_class",     "user_mgmt");
		jsonObj.put("msg_name",      "user_permission_set");
		jsonObj.put("msg_type",      "set");
		jsonObj.put("token",         token);

		JSONObject user = new JSONObject();
		// phone_num and lock_user_id identify whose permission changes. Each one is dropped from
		// the body when its getter returns null.
		user.put("phone_num",       permission.getPhoneNum());
		user.put("lock_user_id",    permission.getLock_user_id());
		// getPermission is read twice, once here and once in the test below. With permission 0, no
		// device_list is sent even if the Permission holds devices.
		user.put("permission",       permission.getPermission());

		// device_list is sent only for a positive permission value; for 0 or a negative value no
		// list is built.
		if(permission.getPermission() > 0)
		{
			// Worked example: permission 2 with devices [12, 40] yields
			// "device_list":[{"device_id":12},{"device_id":40}], with one object per id and not a
			// bare number array.
			JSONArray list = new JSONArray();
			List<Integer> devices = permission.getDeviceList();
			// A null or empty device list leaves the key out rather than sending an empty array.
			// Devices keep their list order. A null id gives an entry without "device_id", because
			// org.json drops null values.
			if(devices != null && devices.size() > 0)
			{
				for(int i = 0 ; i < devices.size(); i++)
				{
					Integer id = devices.get(i);
					JSONObject jsonentry = new JSONObject();
					jsonentry.put("device_id", id);
					list.put(jsonentry);
				}

				// device_list is attached only after the loop finishes, so the list is sent
				// complete or not at all.
				user.put("device_list", list);
			}
		}

		jsonObj.put("user", user);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * phoneNum2 goes in "to", so this is the only app_auth request here with a non-empty receiver.
	 */
	@Override
	public void cmd_remote_token_logout(String msgid, String phoneNum, String phoneNum2, String token, INettyClient client, ResponseListener listener) throws JSONException
	{
		// Logout sends only the envelope. The session being ended is named by token, and a null
		// phoneNum2 drops "to".
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("to",                 phoneNum2);
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "token_logout");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              token);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * Changing the password is tied to a session through token and proves the old password in the
	 * body. Reset, by contrast, sends an empty token and an SMS code.
	 */
	@Override
	public void cmd_remote_user_change_pwd(String msgid, String phoneNum, String token, String old_pwd, String new_pwd, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("to",                 "");
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "change_pwd");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              token);

		JSONObject jsonUser = new JSONObject();
		// Both passwords go in the user body as given by the caller, and either one is dropped
		// when null.
		jsonUser.put("old_pwd",  		  old_pwd);
		jsonUser.put("new_pwd",  		  new_pwd);

		jsonObj.put("user",               jsonUser);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * Uses msg_type "set". regId is sent under "jpush_regid" and appID under "channelID".
	 */
	@Override
	public void cmd_remote_jpush_regid_upload(String msgid, String phoneNum, String token, String regId, String appID, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		// This envelope puts no "to" key at all, unlike the other requests here, which send either
		// "" or a receiver id.
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "jpush_regid_upload");
		jsonObj.put("msg_type",           "set");
		jsonObj.put("token",              token);
		
		JSONObject user = new JSONObject();
		// The body pairs the push registration id with a channel value. A null regId leaves only
		// channelID, and if both are null the body is empty.
		user.put("jpush_regid",  regId);
		user.put("channelID",   appID);
		jsonObj.put("user", user);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * The gateway heartbeat uses msg_class "gw_common" with msg_type "ping", while
	 * cmd_remote_app_heartbeat uses "app_common" with "get".
	 */
	@Override
	public void cmd_gateway_app_heartbeat(String msgid, String phoneNum, String to, String token, INettyClient client, ResponseListener listener) throws JSONException
	{
		// The gateway heartbeat takes its target id in "to" from the caller, and it carries no
		// body.
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",   "0.1");
		jsonObj.put("from",          phoneNum);
		jsonObj.put("to",            to);
		jsonObj.put("msg_id",        msgid);
		jsonObj.put("msg_class",     "gw_common");
		jsonObj.put("msg_name",      "gw_heartbeat");
		jsonObj.put("msg_type",      "ping");
		jsonObj.put("token",         token);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * The app heartbeat has the same envelope-only shape as the gateway heartbeat; only the class,
	 * name and type strings differ.
	 */
	@Override
	public void cmd_remote_app_heartbeat(String msgid, String phoneNum, String to, String token, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",   "0.1");
		jsonObj.put("from",          phoneNum);
		jsonObj.put("to",            to);
		jsonObj.put("msg_id",        msgid);
		jsonObj.put("msg_class",     "app_common");
		jsonObj.put("msg_name",      "app_heartbeat");
		jsonObj.put("msg_type",      "get");
		jsonObj.put("token",         token);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	/**
	 * Same envelope as cmd_remote_user_login_token with msg_name "sz_token_login", and no body.
	 */
	@Override
	public void cmd_remote_sz_token_login(String msgid, String phoneNum, String token, INettyClient client, ResponseListener listener) throws JSONException
	{
		// As with token login, the token is the only credential, and a null token removes that key
		// from the request.
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",        "0.1");
		jsonObj.put("from",               phoneNum);
		jsonObj.put("to",                 "");
		jsonObj.put("msg_id",             msgid);
		jsonObj.put("msg_class",          "app_auth");
		jsonObj.put("msg_name",           "sz_token_login");
		jsonObj.put("msg_type",           "get");
		jsonObj.put("token",              token);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
}
