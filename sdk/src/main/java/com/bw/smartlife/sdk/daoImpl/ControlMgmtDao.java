/*
 * Builds control-management requests as JSON objects and queues them on a client. Each method
 * fills the same header fields: api_version, from, to, msg_id, msg_class control_mgmt, msg_name,
 * msg_type, and, except for voice control, token. It then nests a payload, turns the object into a
 * string, passes that string through BwInstructCreator.createFinalInstruction, and hands the
 * result with the listener to client.insertCmd. The class has no fields, so calls share no state
 * and can be made in any order.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.bean.MusicCMD;
import com.bw.smartlife.sdk.dao.IControlMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ControlMgmtDao implements IControlMgmtDao{
    /**
     * Copies the DeviceState's id and status into a nested device object. A JSONException from any
     * put aborts the call before insertCmd, so nothing is queued.
     */
    @Override
    public void cmd_device_control(String msgId, String from, String to, String token, DeviceState deviceState, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","control_mgmt");
        body.put("msg_name", "device_control");
        body.put("msg_type", "set");
        // With org.json, putting a null value removes the key, so a null token produces a request
        // with no token field at all.
        body.put("token", token);

        JSONObject device = new JSONObject();
        device.put("device_id", deviceState.getDeviceId());
        device.put("device_status", deviceState.getDeviceStatus());
        body.put("device", device);

        // Serialization happens only after every field is in place. Changes made to body after
        // toString would not reach the queued instruction.
        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }

    /**
     * Sends the same device_control message as cmd_device_control, but builds device_status itself
     * as an object holding only the MusicCMD's cmd. The result looks like {device_id: id,
     * device_status: {cmd: ...}}.
     */
    @Override
    public void cmd_music_control(String msgId, String from, String to, String token, String device_id, MusicCMD cmd, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","control_mgmt");
        body.put("msg_name", "device_control");
        body.put("msg_type", "set");
        body.put("token", token);

        JSONObject device = new JSONObject();
        device.put("device_id", device_id);
        JSONObject dev = new JSONObject();
        dev.put("cmd", cmd.getCmd());
        device.put("device_status", dev);
        body.put("device", device);

        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }

    /**
     * Requests the state of several devices in one get message. Each id becomes its own object, so
     * ids 3 and 7 give device_list [{device_id:3},{device_id:7}]. An empty list sends an empty
     * array, while a null list throws NullPointerException at size().
     */
    @Override
    public void cmd_gateway_device_state_get_Id(String msgId, String from, String to, String token, List<Integer> deviceList, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","control_mgmt");
        body.put("msg_name", "device_state_get");
        body.put("msg_type", "get");
        body.put("token", token);

        JSONArray devArray = new JSONArray();
        for(int i=0; i<deviceList.size(); i++) {
            // The elements are boxed Integers. A null element is put as null, which drops the key
            // and leaves an empty object in the array.
            Integer device_id = deviceList.get(i);
            JSONObject device = new JSONObject();
            device.put("device_id", device_id);
            devArray.put(device);
        }

        body.put("device_list", devArray);
        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }

    /**
     * Builds an ir_learn request that names the device under id rather than device_id, with a key
     * object holding the command name and index.
     */
    @Override
    public void cmd_ir_learn(String msgId, String from, String to, String token, DeviceModelCMDList deviceModelCMDList, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","control_mgmt");
        body.put("msg_name", "ir_learn");
        body.put("msg_type", "set");
        body.put("token", token);

        JSONObject device = new JSONObject();
        device.put("id", deviceModelCMDList.getDeviceId());

        JSONObject key = new JSONObject();
        key.put("name",deviceModelCMDList.getName());
        key.put("index",deviceModelCMDList.getCmdIndex());
        device.put("key", key);

        body.put("device", device);
        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }

    /**
     * Voice control carries the text under txt and, unlike the other methods here, writes no token
     * field.
     */
    @Override
    public void cmd_voice_control(String msgId, String from, String to,  String txt, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","control_mgmt");
        body.put("msg_name", "voice_control");
        body.put("msg_type", "set");
        body.put("txt", txt);

        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }
}
