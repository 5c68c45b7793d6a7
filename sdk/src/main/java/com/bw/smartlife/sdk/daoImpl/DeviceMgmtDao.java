/*
 * Builds device-management requests and queues them on the given client: add, edit, delete, baud
 * query and set, command query, and an edit that also carries a command list. Each method writes
 * the same header with msg_class device_mgmt, nests one device object or a device_list array,
 * serializes the body, passes it through BwInstructCreator.createFinalInstruction, and calls
 * client.insertCmd with the listener. Some keys are included, omitted or blanked depending on the
 * model's product type or on whether a value is empty, so the exact JSON depends on the
 * DeviceModel contents. The class has no fields, so calls share no state.
 */
package com.bw.smartlife.sdk.daoImpl;

import android.text.TextUtils;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.dao.IDeviceMgmtDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMgmtDao implements IDeviceMgmtDao {
    /**
     * Add request. The device object's parent_id is filled from getProduct_id rather than from any
     * parent getter, and no device_id is sent.
     */
    @Override
    public void cmd_gateway_device_add(String msgId, String from, String to, String token, DeviceModel deviceModel, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","device_mgmt");
        body.put("msg_name", "device_add");
        body.put("msg_type", "set");
        body.put("token", token);

        JSONObject device = new JSONObject();
        device.put("product_type", deviceModel.getProduct_type());
        device.put("device_name", deviceModel.getDevice_name());
        device.put("device_attr", deviceModel.getDevice_attr());
        device.put("parent_id", deviceModel.getProduct_id());
        device.put("room_id", deviceModel.getRoom_id());
        // type_id is written only when it is non-null, non-empty and not the literal text null.
        // For example, "5" is sent, while null, "" or "null" leave the key out entirely.
        if(deviceModel.getType_id()!=null && !deviceModel.getType_id().equals("") && !deviceModel.getType_id().equals("null")){
            device.put("type_id", deviceModel.getType_id());
        }
        body.put("device", device);


        // The message is finalized and queued only after the device object has been attached, so a
        // JSONException from any put leaves nothing queued.
        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }

    /**
     * Edit request. The base fields always go in, then extra keys depend on getProduct_type, which
     * must not be null because equals is called on it.
     */
    @Override
    public void cmd_gateway_device_edit(String msgId, String from, String to, String token, DeviceModel deviceModel, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","device_mgmt");
        body.put("msg_name", "device_edit");
        body.put("msg_type", "set");
        body.put("token", token);

        JSONObject device = new JSONObject();
        device.put("device_id", deviceModel.getDevice_id());
        device.put("device_name", deviceModel.getDevice_name());
        device.put("device_attr", deviceModel.getDevice_attr());
        device.put("room_id", deviceModel.getRoom_id());
        // For IR and Air Condition products, type_id is always present: the real id when it is
        // usable, otherwise an empty string, so an edit sends a blank value instead of omitting
        // the key. Other product types send no type_id.
        if (deviceModel.getProduct_type().equals("IR") || deviceModel.getProduct_type().equals("Air Condition")) {
            if (deviceModel.getType_id() != null && !deviceModel.getType_id().equals("") && !deviceModel.getType_id().equals("null")) {
                device.put("type_id", deviceModel.getType_id());
            }else {
                device.put("type_id", "");
            }
        }
        // Door Lock edits always carry bind_cateye, sent as "" when TextUtils.isEmpty reports it
        // null or empty. Unlike type_id, the literal text null is sent as it is.
        if(deviceModel.getProduct_type().equals("Door Lock")){
            if(!TextUtils.isEmpty(deviceModel.getBind_cateye())) {
                device.put("bind_cateye", deviceModel.getBind_cateye());
            }else{
                device.put("bind_cateye", "");
            }
        }

        body.put("device", device);
        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }


    /**
     * Delete sends a device_list array even for one device. A negative deviceId leaves the array
     * empty, so -1 yields device_list [], while 0 or above gives [{device_id: n}].
     */
    @Override
    public void cmd_gateway_device_del(String msgId, String from, String to, String token, int deviceId, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","device_mgmt");
        body.put("msg_name", "device_del");
        body.put("msg_type", "set");
        body.put("token", token);

        JSONArray array = new JSONArray();
        JSONObject device = new JSONObject();
        if(deviceId>-1) {
            device.put("device_id", deviceId);
            array.put(device);
        }

        body.put("device_list", array);

        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }
    /**
     * Baud query is a get message for one device, identified by its int id.
     */
    @Override
    public void cmd_gateway_baud_query(String msgId, String from, String to, String token, int deviceId, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","device_mgmt");
        body.put("msg_name", "baud_query");
        body.put("msg_type", "get");
        body.put("token", token);

        JSONObject device = new JSONObject();
        device.put("device_id", deviceId);

        body.put("device", device);

        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }
    /**
     * param is positional: index 0 is the device id, 1 the baud, 2 the parity bit and 3 the stop
     * bit. An array with fewer than four elements throws ArrayIndexOutOfBoundsException before
     * anything is queued. The values are put as given, with no type or range check, and a null
     * element drops its key.
     */
    @Override
    public void cmd_gateway_baud_set(String msgId, String from, String to, String token, Object[] param, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","device_mgmt");
        body.put("msg_name", "baud_set");
        body.put("msg_type", "set");
        body.put("token", token);

        JSONObject device = new JSONObject();
        device.put("device_id", param[0]);
        device.put("baud", param[1]);
        device.put("parity_bit", param[2]);
        device.put("stop_bit", param[3]);

        body.put("device", device);

        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }

    /**
     * Asks for the commands of one device, using the same one-device payload shape as the baud
     * query.
     */
    @Override
    public void cmd_gateway_device_cmd_query(String msgId, String from, String to, String token, int deviceId, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","device_mgmt");
        body.put("msg_name", "device_cmd_query");
        body.put("msg_type", "get");
        body.put("token", token);

        JSONObject device = new JSONObject();
        device.put("device_id", deviceId);

        body.put("device", device);

        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }

    /**
     * Sends the same device_edit message as cmd_gateway_device_edit, but adds a cmd_list array and
     * always blanks type_id for IR and Air Condition devices instead of sending the model's value.
     * It writes no bind_cateye, even for door locks.
     */
    @Override
    public void cmd_gateway_device_edit_ir_data_transport(String msgId, String from, String to, String token, DeviceModel device, List<DeviceModelCMDList> cmdLists, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("api_version", "0.1");
        body.put("from", from);
        body.put("to", to);
        body.put("msg_id", msgId);
        body.put("msg_class","device_mgmt");
        body.put("msg_name", "device_edit");
        body.put("msg_type", "set");
        body.put("token", token);

        JSONObject deviceModel= new JSONObject();
        deviceModel.put("device_id", device.getDevice_id());
        deviceModel.put("device_name", device.getDevice_name());
        deviceModel.put("device_attr", device.getDevice_attr());
        deviceModel.put("room_id", device.getRoom_id());
        // getProduct_type is dereferenced here as well, so a null product type throws
        // NullPointerException before anything is sent.
        if (device.getProduct_type().equals("IR") || device.getProduct_type().equals("Air Condition")) {
            deviceModel.put("type_id", "");
        }
        JSONArray cmdArray = new JSONArray();
        // Iterating a null cmdLists throws NullPointerException, while an empty list sends
        // cmd_list [].
        for (DeviceModelCMDList deviceModelCMDList : cmdLists) {
            JSONObject cmdjson = new JSONObject();
            cmdjson.put("name",deviceModelCMDList.getName());
            // learned IR keys carry an index; others carry raw control data
            if(deviceModelCMDList.getControl()==null){
                cmdjson.put("index",deviceModelCMDList.getCmdIndex());
                cmdjson.put("isstudy",deviceModelCMDList.getIsstudy());
            }else {
                // Entries with control data send control, query, back and delay and omit index and
                // isstudy, so the two entry shapes never mix. For example, {name, index, isstudy}
                // versus {name, control, query, back, delay}.
                cmdjson.put("control",deviceModelCMDList.getControl());
                cmdjson.put("query",deviceModelCMDList.getQuery());
                cmdjson.put("back",deviceModelCMDList.getBack());
                cmdjson.put("delay",deviceModelCMDList.getDelay());
            }
            cmdArray.put(cmdjson);
        }
        // The array is attached only after the loop finishes, so a JSONException from any entry
        // aborts the whole request and nothing is queued.
        deviceModel.put("cmd_list",cmdArray);

        body.put("device", deviceModel);
        String instruction = body.toString();
        instruction = BwInstructCreator.createFinalInstruction(instruction);
        client.insertCmd(instruction, listener);
    }

}
