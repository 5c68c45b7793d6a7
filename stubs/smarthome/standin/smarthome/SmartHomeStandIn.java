/*
 * Starts a Netty server and a daemon UDP thread once per process, then gets a fresh state from
 * reset() on every start() call. Each TCP frame goes through MessageDecoder, loses its first eight
 * characters and is parsed as JSON. answer() then hands it to handle(), which dispatches on
 * msg_class and msg_name to helpers that read and change the shared JSON state under the instance
 * lock. Calls that change rooms, devices, zones or other tables bump cfgVer through changed().
 * setStatus() appends a device_status message, which msg_query and unread_num_get later read.
 */
package standin.smarthome;

import com.bw.smartlife.sdk.network.MessageDecoder;
import com.bw.smartlife.sdk.utils.BwInstructCreator;
import com.bw.smartlife.sdk.utils.ByteBufUtils;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the smart-home cloud (accounts, gateway binding, third-party users: what
 * RemoteNettyClient talks to on port 17030) and for the gateway itself (what GatewayNettyClient
 * talks to, and the answer to SearchGateway's UDP discovery on port 7103). Servers that command
 * devices are not rebuilt: this plain server on 127.0.0.1 reads the SDK's own framing
 * (MessageDecoder, BwInstructCreator) and answers every msg_class/msg_name that the daoImpl
 * classes send from its own state: one gateway with its users, rooms, devices, scenes, timers,
 * linkages, zones and messages. Every reply carries the request's msg_id and a "result" object
 * whose "status" is 0, or 1 with an "error" text when the request is refused.
 */
public class SmartHomeStandIn {
	public static final String HOST = "127.0.0.1";
	public static final int PORT = 17030;
	public static final int SEARCH_PORT = 7103, SEARCH_REPLY_PORT = 7102;
	public static final String ACCOUNT = "10000000000", PASSWORD = "USER_PASSWORD";
	public static final String SN = "BW00000001", CHECKCODE = "246810";

	private static SmartHomeStandIn running;

	private JSONObject accounts, gateway, pushConfig, smsCodes;
	private JSONArray users, thirdUsers;
	private Map<String, JSONArray> tables;
	private int nextId, cfgVer;

	/** Starts the servers once per process; each call starts again from the initial state. */
	public static synchronized SmartHomeStandIn start() throws Exception {
		if (running == null) {
			running = new SmartHomeStandIn();
			running.reset();
			running.listen();
		}
		running.reset();
		return running;
	}

	/** Sets an account's password, adding the account when it is new. */
	public synchronized void setAccount(String phone, String pwd) throws JSONException {
		JSONObject account = accounts.optJSONObject(phone);
		accounts.put(phone, account == null ? new JSONObject().put("pwd", pwd) : account.put("pwd", pwd));
	}

	private synchronized void reset() throws JSONException {
		accounts = new JSONObject();
		setAccount(ACCOUNT, PASSWORD);
		smsCodes = new JSONObject();
		pushConfig = new JSONObject();
		gateway = new JSONObject().put("sn", SN).put("alias", "Home").put("checkcode", CHECKCODE)
				.put("language", "zh").put("hard_ver", "1.0").put("soft_ver", "1.0.0")
				.put("hub_hard_ver", "1.0").put("hub_soft_ver", "1.0.0").put("sms_balance", 100);
		users = new JSONArray().put(new JSONObject().put("phone_num", ACCOUNT).put("user_alias", "Owner")
				.put("admin", 1).put("permission", 0));
		thirdUsers = new JSONArray();
		tables = new HashMap<String, JSONArray>();
		for (String kind : new String[] {"room", "scene", "timer", "linkage", "zone", "device", "message"}) {
			tables.put(kind, new JSONArray());
		}
		device(1, "Light", "On/Off Light", "Light", new JSONObject().put("on_off", 0));
		device(2, "Plug", "Mains Power Outlet", "Power", new JSONObject().put("on_off", 1)).put("power",
				new JSONObject().put("2018-06-01 08", 120).put("2018-06-01 09", 80).put("2018-06-02 10", 100));
		device(3, "Door lock", "Door Lock", "DoorLock", new JSONObject()).put("DL_list", new JSONArray());
		device(4, "Thermostat", "Thermostat", "Thermostat", new JSONObject()).put("workmodes", new JSONObject());
		device(5, "Air sensor", "Temperature Sensor", "HumitureS", new JSONObject().put("temp", 26).put("hum", 50));
		device(6, "Door sensor", "IAS Zone", "ContactS", new JSONObject().put("alarm", 0));
		tables.get("zone").put(new JSONObject().put("id", 1).put("name", "Home").put("state", 1).put("delay", 0)
				.put("sensor_list", new JSONArray().put(new JSONObject().put("id", 6).put("state", 0))));
		tables.get("zone").put(new JSONObject().put("id", 2).put("name", "Away").put("state", 0).put("delay", 30)
				.put("sensor_list", new JSONArray().put(new JSONObject().put("id", 6).put("state", 1))));
		nextId = 100;
		cfgVer = 1;
	}

	private JSONObject device(int id, String name, String type, String attr, JSONObject status) throws JSONException {
		JSONObject device = new JSONObject().put("device_id", id).put("device_name", name).put("product_type", type)
				.put("device_attr", attr).put("room_id", 0).put("device_status", status);
		tables.get("device").put(device);
		return device;
	}

	private void listen() throws Exception {
		new ServerBootstrap().group(new NioEventLoopGroup(1)).channel(NioServerSocketChannel.class)
				.option(ChannelOption.SO_REUSEADDR, true)
				.childHandler(new ChannelInitializer<SocketChannel>() {
					@Override
					protected void initChannel(SocketChannel channel) {
						channel.pipeline().addLast(new MessageDecoder(), new SimpleChannelInboundHandler<String>() {
							@Override
							protected void channelRead0(ChannelHandlerContext ctx, String frame) throws Exception {
								String reply = answer(new JSONObject(frame.substring(8))).toString();
								ctx.writeAndFlush(ByteBufUtils.getSendByteBuf(BwInstructCreator.createFinalInstruction(reply)));
							}
						});
					}
				}).bind(HOST, PORT).sync();

		final DatagramSocket search = new DatagramSocket(null);
		search.setReuseAddress(true);
		search.bind(new InetSocketAddress(HOST, SEARCH_PORT));
		Thread searchThread = new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] buffer = new byte[1024];
				while (true) {
					try {
						DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
						search.receive(packet);
						String text = new String(packet.getData(), 0, packet.getLength(), "UTF-8");
						JSONObject request = new JSONObject(text.substring(8));
						if (!"gateway_discovery".equals(request.optString("msg_name"))) {
							continue;
						}
						byte[] reply = BwInstructCreator.createFinalInstruction(discovery(request).toString()).getBytes("UTF-8");
						search.send(new DatagramPacket(reply, reply.length, packet.getAddress(), SEARCH_REPLY_PORT));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, "smarthome-search");
		searchThread.setDaemon(true);
		searchThread.start();
	}

	private synchronized JSONObject discovery(JSONObject request) throws JSONException {
		JSONObject info = new JSONObject().put("sn", SN).put("ip", HOST).put("alias", gateway.getString("alias"))
				.put("port", PORT).put("gateway", HOST).put("dns", HOST).put("net_mode", 0).put("netmask", "255.0.0.0");
		return envelope(request).put("gateway", info);
	}

	private JSONObject envelope(JSONObject request) throws JSONException {
		return new JSONObject().put("api_version", "0.1").put("from", request.optString("to"))
				.put("to", request.optString("from")).put("msg_id", request.opt("msg_id"))
				.put("msg_class", request.optString("msg_class")).put("msg_name", request.optString("msg_name"))
				.put("msg_type", "response");
	}

	synchronized JSONObject answer(JSONObject request) throws JSONException {
		JSONObject result = new JSONObject();
		try {
			handle(request, result);
			result.put("status", 0);
		} catch (Refused refused) {
			result = new JSONObject().put("status", 1).put("error", refused.getMessage());
		} catch (JSONException bad) {
			result = new JSONObject().put("status", 1).put("error", "bad request: " + bad.getMessage());
		}
		return envelope(request).put("result", result);
	}

	/** A request the cloud or gateway refuses; its message goes back as result.error. */
	private static class Refused extends RuntimeException {
		Refused(String reason) {
			super(reason);
		}
	}

	private void handle(JSONObject req, JSONObject result) throws JSONException {
		String cls = req.getString("msg_class"), name = req.getString("msg_name"), from = req.optString("from");
		JSONObject user = req.optJSONObject("user");
		if (cls.equals("app_auth")) {
			appAuth(name, from, req, user, result);
			return;
		}
		if (cls.equals("third_auth") && name.equals("third_gettoken")) {
			JSONObject third = req.getJSONObject("thirduser");
			for (int i = 0; i < thirdUsers.length(); i++) {
				JSONObject entry = thirdUsers.getJSONObject(i);
				if (entry.getString("code").equals(third.optString("code")) && entry.getString("appId").equals(third.optString("appId"))) {
					result.put("token", entry.put("token", UUID.randomUUID().toString()).getString("token"));
					return;
				}
			}
			throw new Refused("unknown code");
		}
		if (cls.equals("user_mgmt") && name.equals("user_login")) {
			JSONObject account = accounts.optJSONObject(from);
			boolean byToken = req.has("token");
			if (account == null || gwUser(from) == null || (byToken ? !req.getString("token").equals(account.optString("gw_token"))
					&& !req.getString("token").equals(account.optString("token")) : !account.getString("pwd").equals(user.optString("user_pwd")))) {
				throw new Refused("wrong account or password");
			}
			account.put("gw_token", UUID.randomUUID().toString());
			result.put("token", account.getString("gw_token"));
			return;
		}
		if (cls.equals("user_mgmt") && name.equals("user_logout")) {
			JSONObject account = accounts.optJSONObject(user.getString("phone_num"));
			if (account != null) {
				account.remove("gw_token");
			}
			return;
		}
		if (cls.equals("gw_common") || (cls.equals("gwapp_mgmt") && name.equals("gwapp_query"))) {
			if (name.equals("gwapp_query")) {
				checkPassword(from, user.optString("user_pwd"));
				result.put("gateway_list", gatewayList(from));
			}
			return;
		}
		String caller = name.equals("voice_control") ? from : caller(req.optString("token"));
		if (cls.equals("app_common")) {
			return;
		} else if (cls.equals("third_auth")) {
			JSONObject third = req.getJSONObject("thirduser");
			if (!SN.equals(third.optString("gatewaySn")) || !CHECKCODE.equals(third.optString("gwCheckcode"))) {
				throw new Refused("wrong gateway check code");
			}
			String code = String.valueOf(100000 + new Random().nextInt(900000));
			thirdUsers.put(new JSONObject().put("phone_num", caller).put("appId", third.optString("appId")).put("code", code));
			result.put("code", code);
		} else if (cls.equals("gwapp_mgmt") || cls.equals("gwuser_mgmt")) {
			gatewayUsers(name, caller, req, user, result);
		} else if (cls.equals("user_mgmt")) {
			userMgmt(name, caller, req, user, result);
		} else if (cls.equals("gateway_mgmt")) {
			admin(caller);
			if (name.equals("zb_net_open")) {
				gateway.put("zb_net_open", req.getInt("time"));
			} else {
				merge(gateway, req.getJSONObject("gateway"));
			}
			result.put("gateway", gateway);
		} else if (cls.equals("control_mgmt")) {
			control(name, caller, req, result);
		} else if (cls.equals("device_mgmt")) {
			deviceMgmt(name, req, result);
		} else if (cls.equals("power_mgmt")) {
			power(req.getJSONObject("device"), result);
		} else if (cls.equals("msg_mgmt")) {
			messages(name, caller, req, result);
		} else if (cls.equals("version_mgmt")) {
			versions(name, result);
		} else if (cls.equals("zone_mgmt") && name.equals("zone_switch")) {
			int id = req.getJSONObject("zone").getInt("id");
			find("zone", id);
			JSONArray zones = tables.get("zone");
			for (int i = 0; i < zones.length(); i++) {
				zones.getJSONObject(i).put("state", zones.getJSONObject(i).getInt("id") == id ? 1 : 0);
			}
			changed();
			result.put("zone_list", zones);
		} else if (cls.equals("scene_mgmt") && name.equals("scene_exe")) {
			JSONArray list = find("scene", req.getJSONObject("scene").getInt("id")).optJSONArray("instruct_list");
			for (int i = 0; list != null && i < list.length(); i++) {
				JSONObject instruct = list.getJSONObject(i);
				setStatus(caller, instruct.getInt("device_id"), instruct.getJSONObject("device_status"));
			}
		} else {
			table(cls.replace("_mgmt", ""), name, req, result);
		}
	}

	private void appAuth(String name, String from, JSONObject req, JSONObject user, JSONObject result) throws JSONException {
		JSONObject account = accounts.optJSONObject(from);
		if (name.equals("user_regcheck")) {
			result.put("registered", accounts.has(user.optString("phone_num")) ? 1 : 0);
		} else if (name.equals("smscode")) {
			smsCodes.put(from, String.valueOf(100000 + new Random().nextInt(900000)));
		} else if (name.equals("user_reg")) {
			if (account != null) {
				throw new Refused("already registered");
			}
			setAccount(from, user.getString("user_pwd"));
		} else if (name.equals("reset_pwd")) {
			if (account == null || !user.optString("code").equals(smsCodes.optString(from, null))) {
				throw new Refused("wrong sms code");
			}
			smsCodes.remove(from);
			account.put("pwd", user.getString("new_pwd"));
		} else if (name.equals("user_login")) {
			checkPassword(from, user.optString("user_pwd"));
			account.put("token", UUID.randomUUID().toString());
			result.put("token", account.getString("token"));
		} else if (name.equals("token_login") || name.equals("sz_token_login")) {
			if (account == null || !req.optString("token").equals(account.optString("token", null))) {
				throw new Refused("invalid token");
			}
			result.put("token", account.getString("token"));
		} else {
			JSONObject own = accounts.getJSONObject(caller(req.optString("token")));
			if (name.equals("token_logout")) {
				own.remove("token");
			} else if (name.equals("change_pwd")) {
				if (!own.getString("pwd").equals(user.optString("old_pwd"))) {
					throw new Refused("wrong password");
				}
				own.put("pwd", user.getString("new_pwd"));
			} else {
				own.put("jpush_regid", user.optString("jpush_regid"));
			}
		}
	}

	private void gatewayUsers(String name, String caller, JSONObject req, JSONObject user, JSONObject result) throws JSONException {
		JSONObject target = name.startsWith("gwapp_query") ? null
				: req.has("gateway") ? req.getJSONObject("gateway") : user;
		if (target != null && !SN.equals(target.optString("sn"))) {
			throw new Refused("unknown gateway");
		}
		if (name.equals("gwapp_query_token")) {
			result.put("gateway_list", gatewayList(caller));
		} else if (name.equals("gwapp_bind")) {
			if (gwUser(caller) == null) {
				users.put(new JSONObject().put("phone_num", caller).put("admin", users.length() == 0 ? 1 : 0).put("permission", 0));
			}
		} else if (name.equals("gwapp_unbind") || name.equals("gw_user_quit")) {
			removeUser(gwUserOrRefuse(caller));
		} else if (name.equals("gwapp_edit")) {
			admin(caller);
			gateway.put("alias", target.getString("alias"));
		} else if (name.equals("gw_userlist")) {
			gwUserOrRefuse(caller);
			result.put("user_list", users);
		} else {
			admin(caller);
			String phone = user.getString("phone_num");
			if (name.equals("gw_user_add")) {
				if (gwUser(phone) != null) {
					throw new Refused("already a user");
				}
				JSONObject added = merge(new JSONObject().put("admin", 0).put("permission", 0), user);
				added.remove("sn");
				users.put(added);
			} else if (name.equals("gw_user_del")) {
				removeUser(gwUserOrRefuse(phone));
			} else if (name.equals("gw_user_edit")) {
				merge(gwUserOrRefuse(phone), user).remove("sn");
			} else {
				JSONObject newAdmin = gwUserOrRefuse(phone);
				gwUser(caller).put("admin", 0);
				newAdmin.put("admin", 1);
			}
		}
	}

	private void userMgmt(String name, String caller, JSONObject req, JSONObject user, JSONObject result) throws JSONException {
		if (name.equals("user_query")) {
			result.put("user_list", users);
		} else if (name.equals("time_sync")) {
			gateway.put("time", req.getString("time"));
		} else if (name.equals("user_permission_get")) {
			JSONObject entry = gwUserOrRefuse(user.getString("phone_num"));
			result.put("user", new JSONObject().put("phone_num", entry.getString("phone_num"))
					.put("permission", entry.optInt("permission")).put("lock_user_id", entry.optInt("lock_user_id"))
					.put("device_list", entry.optJSONArray("device_list") == null ? new JSONArray() : entry.getJSONArray("device_list")));
		} else {
			admin(caller);
			JSONObject entry = gwUserOrRefuse(user.getString("phone_num"));
			entry.remove("device_list");
			merge(entry, user);
		}
	}

	private void control(String name, String caller, JSONObject req, JSONObject result) throws JSONException {
		JSONObject device = req.optJSONObject("device");
		if (name.equals("device_control")) {
			result.put("device", setStatus(caller, device.getInt("device_id"), device.getJSONObject("device_status")));
		} else if (name.equals("device_state_get")) {
			JSONArray ids = req.optJSONArray("device_list"), list = new JSONArray(), all = tables.get("device");
			for (int i = 0; i < all.length(); i++) {
				JSONObject each = all.getJSONObject(i);
				boolean wanted = device != null ? device.optString("type").equals(each.getString("product_type"))
						|| device.optString("type").equals(each.optString("device_attr")) : contains(ids, "device_id", each.getInt("device_id"));
				if (wanted) {
					list.put(new JSONObject().put("device_id", each.getInt("device_id"))
							.put("product_type", each.getString("product_type")).put("device_status", each.getJSONObject("device_status")));
				}
			}
			result.put("device_list", list);
		} else if (name.equals("identify")) {
			if (device.has("device_id")) {
				findDevice(device.getInt("device_id"));
			}
			result.put("device", device);
		} else if (name.equals("ir_learn")) {
			JSONObject learning = findDevice(device.getInt("id"));
			if (!learning.has("cmd_list")) {
				learning.put("cmd_list", new JSONArray());
			}
			learning.getJSONArray("cmd_list").put(merge(new JSONObject().put("isstudy", 1), device.getJSONObject("key")));
			changed();
		} else {
			String text = req.optString("txt");
			JSONArray all = tables.get("device"), done = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				JSONObject each = all.getJSONObject(i);
				if (text.contains(each.getString("device_name"))) {
					int onOff = text.contains("off") || text.contains("关") ? 0 : 1;
					done.put(setStatus(caller, each.getInt("device_id"), new JSONObject().put("on_off", onOff)));
				}
			}
			if (done.length() == 0) {
				throw new Refused("no device named");
			}
			result.put("device_list", done);
		}
	}

	private void deviceMgmt(String name, JSONObject req, JSONObject result) throws JSONException {
		JSONObject device = req.optJSONObject("device");
		if (name.equals("device_add")) {
			JSONObject added = merge(new JSONObject().put("device_id", ++nextId).put("device_status", new JSONObject()), device);
			tables.get("device").put(added);
			result.put("device", added);
		} else if (name.equals("device_edit")) {
			result.put("device", merge(findDevice(device.getInt("device_id")), device));
		} else if (name.equals("device_del")) {
			remove("device", "device_id", req.getJSONArray("device_list"));
		} else if (name.equals("device_query")) {
			JSONArray types = req.optJSONArray("type_list"), list = new JSONArray(), all = tables.get("device");
			for (int i = 0; i < all.length(); i++) {
				if (types == null || types.length() == 0 || contains(types, "product_type", all.getJSONObject(i).getString("product_type"))) {
					list.put(all.getJSONObject(i));
				}
			}
			result.put("device_list", list);
			return;
		} else if (name.equals("baud_set")) {
			merge(findDevice(device.getInt("device_id")), device);
		} else if (name.startsWith("DL_id")) {
			doorLock(name, device, result);
			if (name.equals("DL_id_query")) {
				return;
			}
		} else if (name.equals("workmode_config")) {
			JSONObject workmode = device.getJSONObject("workmode");
			workmodes(device).put(workmode.getString("name"), workmode);
		} else {
			JSONObject found = findDevice(device.getInt("device_id"));
			JSONObject answer = new JSONObject().put("device_id", found.getInt("device_id"));
			if (name.equals("device_cmd_query")) {
				answer.put("cmd_list", found.optJSONArray("cmd_list") == null ? new JSONArray() : found.getJSONArray("cmd_list"));
			} else if (name.equals("baud_query")) {
				answer.put("baud", found.opt("baud")).put("parity_bit", found.opt("parity_bit")).put("stop_bit", found.opt("stop_bit"));
			} else {
				JSONObject workmode = workmodes(device).optJSONObject(device.getJSONObject("workmode").getString("name"));
				if (workmode == null) {
					throw new Refused("no such work mode");
				}
				answer.put("workmode", workmode);
			}
			result.put("device", answer);
			return;
		}
		changed();
	}

	private JSONObject workmodes(JSONObject device) throws JSONException {
		JSONObject thermostat = findDevice(device.getInt("device_id"));
		if (!thermostat.has("workmodes")) {
			throw new Refused("not a thermostat");
		}
		return thermostat.getJSONObject("workmodes");
	}

	/** Door-lock users: temporary ones (with valid_date) get DL_id from C000 up, others from 1. */
	private void doorLock(String name, JSONObject device, JSONObject result) throws JSONException {
		JSONObject lock = findDevice(device.getInt("device_id"));
		JSONArray list = lock.optJSONArray("DL_list");
		if (list == null) {
			throw new Refused("not a door lock");
		}
		if (name.equals("DL_id_query")) {
			result.put("device", new JSONObject().put("device_id", lock.getInt("device_id")).put("DL_list", list));
			return;
		}
		if (name.equals("DL_id_add")) {
			int id = device.has("valid_date") ? 0xC000 : 1;
			while (contains(list, "DL_id", id)) {
				id++;
			}
			JSONObject entry = merge(new JSONObject().put("DL_id", id), device);
			entry.remove("device_id");
			list.put(entry);
			result.put("device", new JSONObject().put("device_id", lock.getInt("device_id")).put("DL_id", id));
			return;
		}
		int index = indexOf(list, "DL_id", device.getInt("DL_id"));
		if (name.equals("DL_id_del")) {
			list.remove(index);
		} else {
			merge(list.getJSONObject(index), device).remove("device_id");
		}
	}

	/** Sums the plug's hourly readings ("yyyy-MM-dd HH" -> Wh) by the unit asked for. */
	private void power(JSONObject query, JSONObject result) throws JSONException {
		JSONObject readings = findDevice(query.getInt("device_id")).optJSONObject("power");
		if (readings == null) {
			throw new Refused("no power meter");
		}
		String unit = query.getString("unit");
		int depth = unit.equals("hour") ? 3 : unit.equals("day") ? 2 : unit.equals("month") ? 1 : 0;
		int[] wanted = {query.optInt("year"), query.optInt("month"), query.optInt("day")};
		TreeMap<Integer, Integer> sums = new TreeMap<Integer, Integer>();
		Iterator<String> keys = readings.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			String[] parts = key.split("[- ]");
			boolean match = true;
			for (int i = 0; i < depth; i++) {
				match &= Integer.parseInt(parts[i]) == wanted[i];
			}
			if (match) {
				int x = Integer.parseInt(parts[depth]);
				sums.put(x, (sums.containsKey(x) ? sums.get(x) : 0) + readings.getInt(key));
			}
		}
		JSONArray records = new JSONArray();
		for (Map.Entry<Integer, Integer> sum : sums.entrySet()) {
			records.put(new JSONObject().put("x", sum.getKey()).put("value", sum.getValue()));
		}
		result.put("device", new JSONObject().put("device_id", query.getInt("device_id")).put("unit", unit).put("record_list", records));
	}

	private void messages(String name, String caller, JSONObject req, JSONObject result) throws JSONException {
		JSONObject message = req.optJSONObject("message"), config = req.optJSONObject("config");
		JSONArray all = tables.get("message");
		if (name.equals("msg_query")) {
			JSONArray list = new JSONArray();
			int skip = message.optInt("begin");
			for (int i = all.length() - 1; i >= 0 && list.length() < message.optInt("count"); i--) {
				JSONObject each = all.getJSONObject(i);
				if (each.getString("type").equals(message.optString("type"))
						&& (!message.has("device_id") || each.getInt("device_id") == message.getInt("device_id")) && skip-- <= 0) {
					list.put(each);
				}
			}
			result.put("message_list", list);
		} else if (name.equals("unread_num_get") || name.equals("read_msgid_set")) {
			int unread = 0;
			for (int i = 0; i < all.length(); i++) {
				JSONObject each = all.getJSONObject(i);
				if (each.getString("type").equals(message.optString("type"))) {
					if (name.equals("read_msgid_set") && (!message.has("id") || each.getInt("id") <= message.getInt("id"))) {
						each.put("read", 1);
					}
					unread += each.getInt("read") == 0 ? 1 : 0;
				}
			}
			result.put("unread_num", unread);
		} else if (name.equals("msgpush_getconfig")) {
			result.put("config", pushConfig(config.optString("type")));
		} else if (name.equals("msgpush_setconfig")) {
			pushConfig.put(config.getString("type"), config);
		} else if (name.equals("msgpush_getsmsbalance")) {
			if (!SN.equals(config.optString("gatewaySn"))) {
				throw new Refused("unknown gateway");
			}
			result.put("balance", gateway.getInt("sms_balance"));
		} else if (name.equals("get_email")) {
			result.put("email", accounts.getJSONObject(caller).optString("email"));
		} else {
			accounts.getJSONObject(caller).put("email", req.getJSONObject("user").optString("email"));
		}
	}

	private JSONObject pushConfig(String type) throws JSONException {
		JSONObject config = pushConfig.optJSONObject(type);
		return config != null ? config : new JSONObject().put("type", type).put("app", 1).put("sms", 0).put("wechat", 0).put("email", 0);
	}

	private void versions(String name, JSONObject result) throws JSONException {
		if (name.equals("request_gw_update")) {
			gateway.put("soft_ver", "1.0.1");
		} else if (name.equals("request_hub_update")) {
			gateway.put("hub_soft_ver", "1.0.1");
		}
		if (name.equals("cfg_ver_query")) {
			result.put("cfg_ver", cfgVer);
		} else {
			result.put("gateway", new JSONObject().put("sn", SN).put("hard_ver", gateway.getString("hard_ver"))
					.put("soft_ver", gateway.getString("soft_ver")));
			result.put("hub", new JSONObject().put("hard_ver", gateway.getString("hub_hard_ver"))
					.put("soft_ver", gateway.getString("hub_soft_ver")));
		}
	}

	/** room, scene, timer, linkage and zone: kind_add, kind_edit, kind_del and kind_query. */
	private void table(String kind, String name, JSONObject req, JSONObject result) throws JSONException {
		if (!tables.containsKey(kind)) {
			throw new Refused("unknown message " + name);
		}
		if (name.equals(kind + "_query")) {
			JSONArray ids = req.optJSONArray(kind + "_list"), list = new JSONArray(), all = tables.get(kind);
			for (int i = 0; i < all.length(); i++) {
				if (ids == null || ids.length() == 0 || contains(ids, "id", all.getJSONObject(i).getInt("id"))) {
					list.put(all.getJSONObject(i));
				}
			}
			result.put(kind + "_list", list);
			return;
		} else if (name.equals(kind + "_add")) {
			JSONObject added = merge(new JSONObject().put("id", ++nextId), req.getJSONObject(kind));
			tables.get(kind).put(added);
			result.put(kind, added);
		} else if (name.equals(kind + "_edit")) {
			JSONObject item = req.getJSONObject(kind);
			result.put(kind, merge(find(kind, item.getInt("id")), item));
		} else if (name.equals(kind + "_del")) {
			remove(kind, "id", req.getJSONArray(kind + "_list"));
		} else {
			throw new Refused("unknown message " + name);
		}
		changed();
	}

	/** Applies a status to a device, if the caller may use it, and logs a device_status message. */
	private JSONObject setStatus(String caller, int deviceId, JSONObject status) throws JSONException {
		JSONObject entry = gwUserOrRefuse(caller);
		if (entry.optInt("admin") == 0 && entry.optInt("permission") > 0 && !contains(entry.optJSONArray("device_list"), "device_id", deviceId)) {
			throw new Refused("no permission for device " + deviceId);
		}
		JSONObject device = findDevice(deviceId);
		merge(device.getJSONObject("device_status"), status);
		JSONArray messages = tables.get("message");
		messages.put(new JSONObject().put("id", messages.length() + 1).put("type", "device_status").put("device_id", deviceId)
				.put("content", status).put("time", System.currentTimeMillis() / 1000).put("read", 0));
		if (pushConfig("device_status").getInt("sms") == 1 && gateway.getInt("sms_balance") > 0) {
			gateway.put("sms_balance", gateway.getInt("sms_balance") - 1);
		}
		return new JSONObject().put("device_id", deviceId).put("device_status", device.getJSONObject("device_status"));
	}

	private String caller(String token) throws JSONException {
		Iterator<String> phones = accounts.keys();
		while (phones.hasNext()) {
			String phone = phones.next();
			JSONObject account = accounts.getJSONObject(phone);
			if (token.length() > 0 && (token.equals(account.optString("token")) || token.equals(account.optString("gw_token")))) {
				return phone;
			}
		}
		for (int i = 0; i < thirdUsers.length(); i++) {
			if (token.length() > 0 && token.equals(thirdUsers.getJSONObject(i).optString("token"))) {
				return thirdUsers.getJSONObject(i).getString("phone_num");
			}
		}
		throw new Refused("invalid token");
	}

	private void checkPassword(String phone, String pwd) throws JSONException {
		JSONObject account = accounts.optJSONObject(phone);
		if (account == null || !account.getString("pwd").equals(pwd)) {
			throw new Refused("wrong account or password");
		}
	}

	private JSONArray gatewayList(String phone) throws JSONException {
		JSONObject entry = gwUser(phone);
		JSONArray list = new JSONArray();
		return entry == null ? list : list.put(new JSONObject().put("sn", SN).put("alias", gateway.getString("alias")).put("admin", entry.optInt("admin")));
	}

	private JSONObject gwUser(String phone) throws JSONException {
		int index = indexOf(users, "phone_num", phone);
		return index < 0 ? null : users.getJSONObject(index);
	}

	private JSONObject gwUserOrRefuse(String phone) throws JSONException {
		JSONObject entry = gwUser(phone);
		if (entry == null) {
			throw new Refused("not a user of this gateway");
		}
		return entry;
	}

	private void admin(String phone) throws JSONException {
		if (gwUserOrRefuse(phone).optInt("admin") != 1) {
			throw new Refused("only the administrator may do this");
		}
	}

	private void removeUser(JSONObject entry) {
		for (int i = 0; i < users.length(); i++) {
			if (users.opt(i) == entry) {
				users.remove(i);
			}
		}
	}

	private JSONObject find(String kind, int id) throws JSONException {
		int index = indexOf(tables.get(kind), "id", id);
		if (index < 0) {
			throw new Refused("no " + kind + " " + id);
		}
		return tables.get(kind).getJSONObject(index);
	}

	private JSONObject findDevice(int id) throws JSONException {
		int index = indexOf(tables.get("device"), "device_id", id);
		if (index < 0) {
			throw new Refused("no device " + id);
		}
		return tables.get("device").getJSONObject(index);
	}

	private void remove(String kind, String key, JSONArray ids) throws JSONException {
		for (int i = 0; i < ids.length(); i++) {
			int index = indexOf(tables.get(kind), key, ids.getJSONObject(i).opt(key));
			if (index < 0) {
				throw new Refused("no " + kind + " " + ids.getJSONObject(i).opt(key));
			}
			tables.get(kind).remove(index);
		}
	}

	private void changed() {
		cfgVer++;
	}

	private static int indexOf(JSONArray list, String key, Object value) throws JSONException {
		for (int i = 0; list != null && value != null && i < list.length(); i++) {
			if (String.valueOf(value).equals(list.getJSONObject(i).optString(key))) {
				return i;
			}
		}
		return -1;
	}

	private static boolean contains(JSONArray list, String key, Object value) throws JSONException {
		return indexOf(list, key, value) >= 0;
	}

	private static JSONObject merge(JSONObject target, JSONObject source) throws JSONException {
		Iterator<String> keys = source.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			target.put(key, source.get(key));
		}
		return target;
	}
}
