/*
 * Sends a device-state query filtered by device type. It builds a control_mgmt / device_state_get
 * message whose device object holds only the given type, serializes it, wraps it with
 * BwInstructCreator and passes it with the listener to the client's insertCmd.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IEnvironmentDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvironmentDao implements IEnvironmentDao {
    @Override
    public void cmd_gateway_device_state_get_type(String msg_id,String from_account, String device_eid, String token, String type, INettyClient client, ResponseListener listener) throws JSONException {
        // JSONException is not caught here; it reaches the caller, and in that case the method
        // returns before insertCmd runs.
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class","control_mgmt");
        sendJson.put("msg_name","device_state_get");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        JSONObject device = new JSONObject();
        device.put("type",type);
        sendJson.put("device",device);

        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }
}
