/*
 * Builds zone-management "set" requests and queues them on the network client. Zone editing copies
 * a ZoneDataModel into a nested zone object holding id, name, state, delay and a sensor_list array
 * of id/state pairs. Zone switching sends only a zone id. Both methods use the same envelope
 * fields as other requests, serialize to JSON text, wrap the text with BwInstructCreator and pass
 * it to insertCmd with the caller's listener.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.ZoneDataModel;
import com.bw.smartlife.sdk.bean.ZoneModel;
import com.bw.smartlife.sdk.bean.ZoneModelSensorList;
import com.bw.smartlife.sdk.dao.IZoneDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoneDao implements IZoneDao {
	
	@Override
	public void cmd_gateway_zone_edit(String msgid, String phoneNum, String sid, String token, ZoneDataModel zoneModel, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version", "0.1");
		jsonObj.put("from",        phoneNum);
		jsonObj.put("to",          sid);
		jsonObj.put("msg_id",      msgid);
		jsonObj.put("msg_class",   "zone_mgmt");
		jsonObj.put("msg_name",    "zone_edit");
		jsonObj.put("msg_type",    "set");
		jsonObj.put("token",       token);

		// zoneModel and its getZone() result must be non-null, or a NullPointerException is thrown
		// before anything is sent.
		JSONObject zoneObj = new JSONObject();

		ZoneModel zone = zoneModel.getZone();
		zoneObj.put("id", zone.getId()); 
		zoneObj.put("name", zone.getName());
		zoneObj.put("state",zone.getState());
		zoneObj.put("delay",zone.getDelay());

		JSONArray detailsObj = new JSONArray();

		List<ZoneModelSensorList>   details  = zoneModel.getSensorLists();

		// The sensor list must be non-null, while an empty list still sends an empty sensor_list
		// array. Entries keep the list's order: sensors with ids 3 and 5 become two array
		// elements, 3 first, each carrying only id and state.
		for(int i = 0; i < details.size(); i++)
		{
			ZoneModelSensorList tmp = details.get(i);
			JSONObject aObj = new JSONObject();
			aObj.put("id", tmp.getId());
			aObj.put("state", tmp.getState());

			detailsObj.put(aObj);
		}

		zoneObj.put("sensor_list", detailsObj);

		// The sensors end up nested inside zone, not at the top level of the message.
		jsonObj.put("zone", zoneObj);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
	
	@Override
	public void cmd_gateway_zone_switch(String msgid, String phoneNum, String sid, String token, Integer id, INettyClient client, ResponseListener listener) throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("api_version",    "0.1");
		jsonObj.put("from",           phoneNum);
		jsonObj.put("to",             sid);
		jsonObj.put("msg_id",         msgid);
		jsonObj.put("msg_class",      "zone_mgmt");
		jsonObj.put("msg_name",       "zone_switch");
		jsonObj.put("msg_type",       "set");
		jsonObj.put("token",          token);

		JSONObject zone = new JSONObject();
		// The boxed id is sent as given. A null id drops the key, leaving an empty zone object.
		zone.put("id",        id);
		jsonObj.put("zone",   zone);

		String msg = jsonObj.toString();
		BwInstructCreator beanBuilder = new BwInstructCreator();
		client.insertCmd(beanBuilder.createFinalInstruction(msg), listener);
	}
}
