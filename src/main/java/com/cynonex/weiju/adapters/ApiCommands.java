/*
 * Issues HTTP calls to the community service for apartment binding, access tokens, elevators, door
 * unlocking, unlock waves and passwords, face waves, call and alarm history, security deploys and
 * VoIP details. Each method builds a URL, and for POST or PUT a map of body fields. It then hands
 * these to RequestHelper with the shared TIMEOUT, the class the response should be parsed into,
 * and a listener that wraps this object and the caller's callback. All methods except
 * requestAccessToken take the access token as an argument and put it in the query string;
 * requestAccessToken sends client credentials instead, and its TokenCallback stores the returned
 * token on this object through setAccessToken. Many optional arguments are left out when zero,
 * empty or outside an accepted set, and a negative page or size is sent as 0. Every method returns
 * the RequestHandle that RequestHelper gives back.
 */
package com.cynonex.weiju.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.cynonex.weiju.WeijuCommand;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.Info;
import com.cynonex.weiju.info.TokenInfo;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;
import com.cynonex.weiju.info.elevator.ElevatorInfoList;
import com.cynonex.weiju.info.elevator.ElevatorStatusInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;
import com.cynonex.weiju.info.security.AlarmInfo;
import com.cynonex.weiju.info.security.AlarmInfoList;
import com.cynonex.weiju.info.security.DeployInfo;
import com.cynonex.weiju.info.security.DeployInfoList;
import com.cynonex.weiju.info.security.IPCInfoList;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockInfo;
import com.cynonex.weiju.info.unlock.UnlockInfoList;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;
import com.cynonex.weiju.info.voip.CallInfo;
import com.cynonex.weiju.info.voip.CallInfoList;
import com.cynonex.weiju.info.voip.MonitorInfoList;
import com.cynonex.weiju.info.voip.VoipInfo;
import com.loopj.android.http.RequestHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base whose protected final request methods are called from subclasses; it declares no
 * instance fields, so the only shared value is the static TIMEOUT.
 */
public abstract class ApiCommands extends WeijuCommand {

	// Timeout passed to every request
	private static final int TIMEOUT = 15000;

	/**
	 * Passes the context up to WeijuCommand; nothing else is set up here.
	 */
	public ApiCommands(Context context) {
		super(context);
		
	}
	
	/**
	 * Binds an apartment from encrypted code data. encrypt_data is added only when it is non-null
	 * and non-empty, so a blank code sends a body without it; the reply is parsed as
	 * ApartmentInfo.
	 */
	protected final RequestHandle bindApartmentCode(Context context, final String access_token, final String encryptData, final int place, final InfoCallback<ApartmentInfo> callback) {
        String url = "http://api.community.example:8888/V1.0/apartments/code_bind?access_token=" + access_token;
        Map<String, Object> map = new HashMap<String, Object>();
        if (encryptData != null && !TextUtils.isEmpty(encryptData)) {
            map.put("encrypt_data", encryptData);
        }
        // Only 0 and 1 are forwarded; any other value, for example 2 or -1, leaves "place" out of
        // the body entirely.
        if(place == 0 || place == 1)
        	map.put("place", place);
        return RequestHelper.postJson(context, url, map, TIMEOUT, ApartmentInfo.class, new ApartmentInfoHandler(this, callback));
    }
	
	/**
	 * Binds an apartment from plain address fields. Unlike bindApartmentCode nothing is filtered,
	 * so a null city, community or address still goes into the map under its key.
	 */
	protected final RequestHandle bindApartmentInfo(Context context, final String access_token, final String city, final String community, final String address, final InfoCallback<ApartmentInfo> callback) {
        String url = "http://api.community.example:8888/V1.0/apartments/info_bind?access_token=" + access_token;
        Map<String, Object> map = new HashMap<String, Object>();
        
        map.put("city", city);
        map.put("community", community);
        map.put("address", address);
        
        return RequestHelper.postJson(context, url, map, TIMEOUT, ApartmentInfo.class, new ApartmentInfoHandler(this, callback));
    }
	
	/**
	 * Fetches a token with client credentials and is the only method here with no access_token in
	 * the URL. Its TokenCallback saves the returned token on this object before calling back, so
	 * the stored token changes only after this request succeeds.
	 */
	protected final RequestHandle requestAccessToken(Context context, final String grantType, final String clientId, final String secret, final String uuid, final String userid, final int os, final CommandCallback callback) {
        String url = "http://api.community.example:8888/V1.0/users/access_token";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("grant_type", grantType);
        map.put("client_id", clientId);
        map.put("client_secret", secret);
        map.put("uuid", uuid);
        map.put("user_id", userid);
        // The os argument is sent under the key "type".
        map.put("type", os);
        return RequestHelper.postJson(context, url, map, TIMEOUT, TokenInfo.class, new TokenCallback(this, callback));
    }
	
	/**
	 * Posts a move command to one elevator of an apartment; elevatorId is appended after the
	 * formatted apartment path. direct, start and end are each sent only when non-empty, since
	 * TextUtils.isEmpty treats null and "" alike. getElevatorStatus reads the same URL with GET.
	 */
	protected final RequestHandle controlElevator(Context context, final String accessToken, final String apartmentId, final String elevatorId, final String direct, final String start, final String end, final CommandCallback callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/elevators/", apartmentId) + elevatorId + "?access_token=" + accessToken;
        Map<String, Object> map = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(direct))
            map.put("direct", direct);
        if (!TextUtils.isEmpty(start))
            map.put("start", start);
        if (!TextUtils.isEmpty(end))
            map.put("end", end);
        return RequestHelper.postJson(context, url, map, TIMEOUT, Info.class, new CommandResponseHandler(this, callback));
    }
	
	/**
	 * Calls an elevator by community and device rather than by apartment; all three fields are
	 * sent even if null or empty, and the reply is parsed as plain Info.
	 */
	protected final RequestHandle callElevator(Context context, final String accessToken, final int communityId, final String group, final String deviceCode, final CommandCallback callback) {
        String url = "http://api.community.example:8888/V1.0/elevators?access_token=" + accessToken;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("community_id", communityId);
        map.put("device_code", deviceCode);
        map.put("group", group);
        return RequestHelper.postJson(context, url, map, TIMEOUT, Info.class, new CommandResponseHandler(this, callback));
    }
	
	/**
	 * Reads the user's VoIP details with a GET that carries no parameters beyond the token.
	 */
	protected final RequestHandle getVoipInfo(Context context, final String access_token, final InfoCallback<VoipInfo> callback) {
        String url = "http://api.community.example:8888/V1.0/users/voip?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, VoipInfo.class, new InfoResponseHandler<VoipInfo>(this, callback));
    }
	
	/**
	 * Pages through unlock records. Both page and size are always sent, and a negative value
	 * becomes 0, so page -3 with size 20 yields "&page=0&size=20".
	 */
	protected final RequestHandle getUnlocks(Context context, final String access_token, final String apartment_id, final int page, final int size, final InfoCallback<UnlockInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks", apartment_id) + "?access_token=" + access_token;
        if(page >= 0)
        {
        	url += "&page=" + page;
        }
        else
        {
        	url += "&page=0";
        }
        
        if(size >= 0)
        {
        	url += "&" + "size=" + size;
        }
        else
        {
        	url += "&" + "size=" + 0;
        }
        return RequestHelper.getRequest(context, url, null, TIMEOUT, UnlockInfoList.class, new InfoResponseHandler<UnlockInfoList>(this, callback));
    }
	
	/**
	 * Fetches one unlock record; unlock_id is appended after the formatted apartment path.
	 */
	protected final RequestHandle getUnlock(Context context, final String access_token, final String apartment_id, final String unlock_id, final InfoCallback<UnlockInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/", apartment_id) + unlock_id + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, UnlockInfo.class, new InfoResponseHandler<UnlockInfo>(this, callback));
    }
	
	/**
	 * Same endpoint as getUnlocks, but filtered by time instead of paged. A zero bound is left
	 * out, so start 0 and end 500 send only "&end_time=500", and two zeros send no filter at all.
	 */
	protected final RequestHandle getUnlocksByTime(Context context, final String access_token, final String apartment_id, final long start_time, final long end_time, final InfoCallback<UnlockInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks", apartment_id) + "?access_token=" + access_token;
        if(start_time != 0)
        {
        	url += "&start_time=" + start_time;
        
        }
        if(end_time != 0)
        {
        	url += "&end_time=" + end_time;
        }
        
        return RequestHelper.getRequest(context, url, null, TIMEOUT, UnlockInfoList.class, new InfoResponseHandler<UnlockInfoList>(this, callback));
    }

	/**
	 * Lists the apartment's IPC devices with a single GET.
	 */
	protected final RequestHandle getIpcs(Context context, final String access_token, final String apartment_id, final InfoCallback<IPCInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/ipcs", apartment_id) + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, IPCInfoList.class, new InfoResponseHandler<IPCInfoList>(this, callback));
    }

	/**
	 * Lists the apartment's monitors with a single GET.
	 */
	protected final RequestHandle getMonitors(Context context, final String access_token, final String apartment_id, final InfoCallback<MonitorInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/monitors", apartment_id) + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, MonitorInfoList.class, new InfoResponseHandler<MonitorInfoList>(this, callback));
    }
	
	/**
	 * Fetches one unlock wave by id; the reply goes through UnlockWaveHandler rather than the
	 * generic InfoResponseHandler.
	 */
	protected final RequestHandle getUnlockWave(Context context, final String access_token, final String apartment_id, final String unlock_id, final InfoCallback<UnlockWaveInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/waves/", apartment_id) + unlock_id + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, UnlockWaveInfo.class, new UnlockWaveHandler(this, callback));
    }
	
	/**
	 * Pages through unlock waves. type is added only when it is 0 or 1, so -1 fetches without a
	 * type filter, and page and size are clamped to 0 as in getUnlocks. The listener is
	 * UnlockWaveListCallback, which forwards the list unchanged.
	 */
	protected final RequestHandle getUnlockWaves(Context context, final String access_token, final String apartment_id, final int type, final int page, final int size, final InfoCallback<UnlockWaveInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/waves", apartment_id) + "?access_token=" + access_token;
        if(type == 0 || type == 1)
        {
        	url += "&type=" + type;
        }
        if(page >= 0)
        {
        	url += "&" + "page=" + page;
        }
        else
        {
        	url += "&" + "page=" + 0;
        }
        
        if(size >= 0)
        {
        	url += "&" + "size=" + size;
        }
        else
        {
        	url += "&" + "size=" + 0;
        }
        return RequestHelper.getRequest(context, url, null, TIMEOUT, UnlockWaveInfoList.class, new UnlockWaveListCallback(this, callback));
    }
	
	/**
	 * Time-filtered form of getUnlockWaves: the same type rule applies, and each time bound is
	 * sent only when it is non-zero.
	 */
	protected final RequestHandle getUnlockWavesByTime(Context context, final String access_token, final String apartment_id, final int type, final long start_time, final long end_time, final InfoCallback<UnlockWaveInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/waves", apartment_id) + "?access_token=" + access_token;
        if(type == 0 || type == 1)
        {
        	url += "&type=" + type;
        }
        if(start_time != 0)
        {
        	url += "&" + "start_time=" + start_time;
        }
        
        if(end_time != 0)
        {
        	url += "&" + "end_time=" + end_time;
        }
        return RequestHelper.getRequest(context, url, null, TIMEOUT, UnlockWaveInfoList.class, new UnlockWaveListCallback(this, callback));
    }
	
	/**
	 * Creates an unlock wave by POST to the waves collection. type is always sent; effect_time,
	 * expired_time and count are sent only when non-zero, and remark only when non-empty, so count
	 * 0 omits that field. Its handler is the only one here that also receives the context and
	 * apartment id.
	 */
	protected final RequestHandle createUnlockWave(Context context, final String access_token, final String apartment_id, final int effect_time, final int expired_time, final int count, final int type, final String remark, final InfoCallback<CreateUnlockWaveInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/waves", apartment_id) + "?access_token=" + access_token;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        if(effect_time != 0)
        	map.put("effect_time", effect_time);
        if(expired_time != 0)
        	map.put("expired_time", expired_time);
        if(count != 0)
        	map.put("count", count);
        if(!TextUtils.isEmpty(remark))
        	map.put("remark", remark);
        return RequestHelper.postJson(context, url, map, TIMEOUT, CreateUnlockWaveInfo.class, new CreateUnlockWaveHandler(this, context, apartment_id, callback));
    }
	
	/**
	 * Deletes one wave by the numeric id appended to the path; the DELETE carries no parameters,
	 * and the reply goes to InfoReplyHandler.
	 */
	protected final RequestHandle deleteUnlockWave(Context context, final String access_token, final String apartment_id, final int id, final InfoCallback<Info> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/waves/", apartment_id) + id + "?access_token=" + access_token;
        return RequestHelper.deleteRequest(context, url, null, TIMEOUT, Info.class, new InfoReplyHandler(this, callback));
    }
	
	/**
	 * Lists the unlock passwords of the apartment.
	 */
	protected final RequestHandle getUnlockPasswords(Context context, final String access_token, final String apartment_id, final InfoCallback<UnlockPasswordInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/passwords", apartment_id) + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, UnlockPasswordInfoList.class, new UnlockPasswordListHandler(this, callback));
    }
	
	/**
	 * Fetches one password by numeric id; UnlockPasswordHandler also handles the reply of
	 * createUnlockPassword.
	 */
	protected final RequestHandle getUnlockPassword(Context context, final String access_token, final String apartment_id, final int password_id, final InfoCallback<UnlockPasswordInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/passwords/", apartment_id) + password_id + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, UnlockPasswordInfo.class, new UnlockPasswordHandler(this, callback));
    }
	
	/**
	 * Creates an unlock password. Unlike createUnlockWave there is no type field and the times are
	 * long; each field is sent only when non-zero or non-empty, so with all defaults an empty map
	 * is posted.
	 */
	protected final RequestHandle createUnlockPassword(Context context, final String access_token, final String apartment_id, final long effect_time, final long expired_time, final int count, final String remark, final InfoCallback<UnlockPasswordInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/passwords", apartment_id) + "?access_token=" + access_token;
        Map<String, Object> map = new HashMap<String, Object>();
        
        if(effect_time != 0)
        	map.put("effect_time", effect_time);
        if(expired_time != 0)
        	map.put("expired_time", expired_time);
        if(count != 0)
        	map.put("count", count);
        if(!TextUtils.isEmpty(remark))
        	map.put("remark", remark);
        return RequestHelper.postJson(context, url, map, TIMEOUT, UnlockPasswordInfo.class, new UnlockPasswordHandler(this, callback));
    }
	
	/**
	 * Deletes one password by numeric id with no parameters; the reply is parsed as plain Info.
	 */
	protected final RequestHandle deleteUnlockPassword(Context context, final String access_token, final String apartment_id, final int id, final InfoCallback<Info> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/passwords/", apartment_id) + id + "?access_token=" + access_token;
        return RequestHelper.deleteRequest(context, url, null, TIMEOUT, Info.class, new InfoResponseHandler<Info>(this, callback));
    }	
	
	/**
	 * Lists apartments with cursor-style paging: page is sent as "cursor" without clamping, and
	 * size is sent as "count" only when not null, which is why it is a boxed Integer. start_time
	 * is dropped when zero, so page 2, a null size and start 0 give just "&cursor=2".
	 */
	protected final RequestHandle getApartments(Context context, final String access_token, final int page, final Integer size, final long start_time, final InfoCallback<ApartmentInfoList> callback) {
        String url = "http://api.community.example:8888/V1.0/apartments?access_token=" + access_token + "&cursor=" + page;
        if (size != null)
            url += "&count=" + size;
        if (start_time != 0)
            url += "&start_time=" + start_time;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, ApartmentInfoList.class, new ApartmentInfoListHandler(this, callback));
    }
	
	/**
	 * Fetches one apartment; the path is built by concatenation and matches the one that
	 * deleteApartment formats.
	 */
	protected final RequestHandle getApartment(Context context, final String access_token, final String apartment_id, final InfoCallback<ApartmentInfo> callback) {
        String url = "http://api.community.example:8888/V1.0/apartments/" + apartment_id + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, ApartmentInfo.class, new ApartmentInfoHandler(this, callback));
    }
	
	/**
	 * Removes the apartment; the caller learns only success or failure, through the
	 * CommandCallback.
	 */
	protected final RequestHandle deleteApartment(Context context, final String access_token, final String apartment_id, final CommandCallback callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s", apartment_id) + "?access_token=" + access_token;
        return RequestHelper.deleteRequest(context, url, null, TIMEOUT, Info.class, new CommandReplyHandler(this, callback));
    }
	
	/**
	 * Pages through call records with the same clamping as getUnlocks, so a negative page or size
	 * becomes 0.
	 */
	protected final RequestHandle getCalls(Context context, final String access_token, final String apartment_id, final int page, final int size, final InfoCallback<CallInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/calls", apartment_id) + "?access_token=" + access_token;
        if(page >= 0)
        {
        	url += "&page=" + page;
        }
        else
        {
        	url += "&page=" + 0;
        }
        
        if(size >= 0)
        {
        	url += "&" + "size=" + size;
        }
        else
        {
        	url += "&" + "size=" + 0;
        }
        return RequestHelper.getRequest(context, url, null, TIMEOUT, CallInfoList.class, new InfoResponseHandler<CallInfoList>(this, callback));
    }

	/**
	 * Fetches one call record by the id appended to the path.
	 */
	protected final RequestHandle getCall(Context context, final String access_token, final String apartment_id, final String call_id, final InfoCallback<CallInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/calls/", apartment_id) + call_id + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, CallInfo.class, new InfoResponseHandler<CallInfo>(this, callback));
    }

	/**
	 * Call records filtered by time; each bound is sent only when it is non-zero.
	 */
	protected final RequestHandle getCallsByTime(Context context, final String access_token, final String apartment_id, final long start_time, final long end_time, final InfoCallback<CallInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/calls", apartment_id) + "?access_token=" + access_token;
        if(start_time != 0)
        {
        	url += "&start_time=" + start_time;
        
        }
        if(end_time != 0)
        {
        	url += "&end_time=" + end_time;
        }
        
        return RequestHelper.getRequest(context, url, null, TIMEOUT, CallInfoList.class, new InfoResponseHandler<CallInfoList>(this, callback));
    }
	
	/**
	 * Fetches one alarm by the id appended to the path.
	 */
	protected final RequestHandle getAlarm(Context context, final String access_token, final String apartment_id, final String alarm_id, final InfoCallback<AlarmInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/alarms/", apartment_id) + alarm_id + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, AlarmInfo.class, new InfoResponseHandler<AlarmInfo>(this, callback));
    }
	
	/**
	 * Pages through alarms; a negative page or size is sent as 0.
	 */
	protected final RequestHandle getAlarms(Context context, final String access_token, final String apartment_id, final int page, final int size, final InfoCallback<AlarmInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/alarms", apartment_id) + "?access_token=" + access_token;
        if(page >= 0)
        {
        	url += "&page=" + page;
        }
        else
        {
        	url += "&page=" + 0;
        }
        
        if(size >= 0)
        {
        	url += "&" + "size=" + size;
        }
        else
        {
        	url += "&" + "size=" + 0;
        }
        return RequestHelper.getRequest(context, url, null, TIMEOUT, AlarmInfoList.class, new InfoResponseHandler<AlarmInfoList>(this, callback));
    }
	
	
	/**
	 * Alarms filtered by time; a zero bound is left out of the query.
	 */
	protected final RequestHandle getAlarmsByTime(Context context, final String access_token, final String apartment_id, final long start_time, final long end_time, final InfoCallback<AlarmInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/alarms", apartment_id) + "?access_token=" + access_token;
        if(start_time != 0)
        {
        	url += "&start_time=" + start_time;
        
        }
        if(end_time != 0)
        {
        	url += "&end_time=" + end_time;
        }
        
        return RequestHelper.getRequest(context, url, null, TIMEOUT, AlarmInfoList.class, new InfoResponseHandler<AlarmInfoList>(this, callback));
    }
	
	/**
	 * Opens a door by device code. A non-empty apartmentId picks the apartment-scoped command
	 * path, while null or "" falls back to the global command path that sendGroupUnlockCommand
	 * also uses. The body is the same in both cases.
	 */
	protected final RequestHandle sendUnlockCommand(Context context, final String token, final String apartmentId, final int communityId, final String deviceCode, final CommandCallback callback) {
        String url;
        if (!TextUtils.isEmpty(apartmentId))
            url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/command", apartmentId) + "?access_token=" + token;
        else url = "http://api.community.example:8888/V1.0/unlocks/command?access_token=" + token;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("community_id", communityId);
        map.put("device_code", deviceCode);
        return RequestHelper.postJson(context, url, map, TIMEOUT, Info.class, new CommandResultHandler(this, callback));
    }
	
	/**
	 * Like the global branch of sendUnlockCommand, but the body also names the group.
	 */
	protected final RequestHandle sendGroupUnlockCommand(Context context, final String token, final String group, final int communityId, final String deviceCode, final CommandCallback callback) {
        String url = "http://api.community.example:8888/V1.0/unlocks/command?access_token=" + token;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("community_id", communityId);
        map.put("device_code", deviceCode);
        map.put("group", group);
        return RequestHelper.postJson(context, url, map, TIMEOUT, Info.class, new CommandResultHandler(this, callback));
    }
	
	/**
	 * Sets the apartment's security mode. This is the only request sent with PUT; mode is always
	 * sent, and password only when non-empty.
	 */
	protected final RequestHandle createDeploy(Context context, final String access_token, final String apartment_id, final int mode, final String password, final CommandCallback callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/deploys", apartment_id) + "?access_token=" + access_token;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mode", mode);
        if(!TextUtils.isEmpty(password))
        	map.put("password", password);
        
        return RequestHelper.putJson(context, url, map, TIMEOUT, Info.class, new CommandResultHandler(this, callback));
    }
	
	/**
	 * Lists the deploy records of the apartment.
	 */
	protected final RequestHandle getDeploys(Context context, final String access_token, final String apartment_id, final InfoCallback<DeployInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/deploys", apartment_id) + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, DeployInfoList.class, new InfoResponseHandler<DeployInfoList>(this, callback));
    }
	
	/**
	 * Reads the deploy currently in effect from the "current" sub-path.
	 */
	protected final RequestHandle getCurrentDeploy(Context context, final String access_token, final String apartment_id, final InfoCallback<DeployInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/deploys/current", apartment_id) + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, DeployInfo.class, new InfoResponseHandler<DeployInfo>(this, callback));
    }
	
	/**
	 * Reads one elevator's status with a GET on the URL that controlElevator posts to.
	 */
	protected final RequestHandle getElevatorStatus(Context context, final String accessToken, final String apartmentId, final String elevatorId, final InfoCallback<ElevatorStatusInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/elevators/", apartmentId) + elevatorId + "?access_token=" + accessToken;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, ElevatorStatusInfo.class, new ElevatorStatusHandler(this, callback));
    }
	
	/**
	 * Lists the apartment's elevators.
	 */
	protected final RequestHandle getElevators(Context context, final String accessToken, final String apartmentId, final InfoCallback<ElevatorInfoList> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/elevators", apartmentId) + "?access_token=" + accessToken;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, ElevatorInfoList.class, new ElevatorInfoListHandler(this, callback));
    }
	
	/**
	 * Unlocks with encrypted code data. Unlike bindApartmentCode, this method sends encrypt_data
	 * unconditionally, and the token is appended when the request is made rather than kept in url.
	 */
	protected final RequestHandle unlockByCode(Context context, final String access_token, final String apartment_id, final String encrypt, final CommandCallback callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/code", apartment_id);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("encrypt_data", encrypt);
        return RequestHelper.postJson(context, url + "?access_token=" + access_token, map, TIMEOUT, Info.class, new CommandResultHandler(this, callback));
    }

	/**
	 * Creates the apartment's face wave. The create, delete and get face wave calls share one path
	 * and differ only in HTTP method. Each time bound here is sent only when it is non-zero.
	 */
	protected final RequestHandle createFaceWave(Context context, final String access_token, final String apartment_id, final int effect_time, final int expired_time, final InfoCallback<CreateUnlockFaceWaveInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/face/wave", apartment_id) + "?access_token=" + access_token;
        Map<String, Object> map = new HashMap<String, Object>();
        if(effect_time != 0)
        	map.put("effect_time", effect_time);
        if(expired_time != 0)
        	map.put("expired_time", expired_time);
        
        return RequestHelper.postJson(context, url, map, TIMEOUT, CreateUnlockFaceWaveInfo.class, new CreateUnlockFaceWaveHandler(this, callback));
    }
	
	/**
	 * Removes the face wave; no id is passed, because the path names only the apartment.
	 */
	protected final RequestHandle deleteFaceWave(Context context, final String access_token, final String apartment_id, final InfoCallback<Info> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/face/wave", apartment_id) + "?access_token=" + access_token;
        return RequestHelper.deleteRequest(context, url, null, TIMEOUT, Info.class, new InfoResultHandler(this, callback));
    }
	
	/**
	 * Reads the face wave; the reply goes through UnlockFaceWaveHandler.
	 */
	protected final RequestHandle getFaceWave(Context context, final String access_token, final String apartment_id, final InfoCallback<UnlockFaceWaveInfo> callback) {
        String url = String.format("http://api.community.example:8888/V1.0/apartments/%s/unlocks/face/wave", apartment_id) + "?access_token=" + access_token;
        return RequestHelper.getRequest(context, url, null, TIMEOUT, UnlockFaceWaveInfo.class, new UnlockFaceWaveHandler(this, callback));
    }
}
