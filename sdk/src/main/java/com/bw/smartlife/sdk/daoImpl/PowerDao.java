/*
 * Builds a power_record_query get request from a PowerRecord and queues it on the client with the
 * caller's listener. It uses the same header, BwInstructCreator and insertCmd path as the other
 * command builders.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.dao.IPowerDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class PowerDao implements IPowerDao {
	// gateway_power_record_query

	@Override
	public void cmd_gateway_power_record_query(String msg_id, String from,
			String to, String token, PowerRecord r,INettyClient client,ResponseListener listener) throws JSONException{
		JSONObject root = new JSONObject();
		root.put("api_version", "0.1");
		root.put("from", from);
		root.put("to", to);
		root.put("msg_id", msg_id);
		root.put("msg_class", "power_mgmt");
		root.put("msg_name", "power_record_query");
		root.put("msg_type", "get");
		root.put("token", token);
		JSONObject device = new JSONObject();
		device.put("device_id", r.getDevice_id());
		device.put("unit", r.getUnit());
		// The unit selects which date fields are sent. "hour" sends year, month and day; "day"
		// sends year and month; "month" sends year only; any other unit sends just device_id and
		// unit. A null unit throws NullPointerException at the equals call.
		String unit = r.getUnit();
		if (unit.equals("day")) {
			device.put("year", r.getYear());
			device.put("month", r.getMonth());
		} else if (unit.equals("month")) {
			device.put("year", r.getYear());
		} else if (unit.equals("hour")) {
			device.put("year", r.getYear());
			device.put("month", r.getMonth());
			device.put("day", r.getDay());
		}
		root.put("device", device);
		String command = root.toString();
		BwInstructCreator mCreator = new BwInstructCreator();
		client.insertCmd(mCreator.createFinalInstruction(command), listener);
	}
}
