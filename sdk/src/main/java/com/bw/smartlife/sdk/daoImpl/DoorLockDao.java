/*
 * Builds the four door-lock ID requests (query, edit, delete and add) as JSON messages and hands
 * each one to the supplied client. Every public method fills the same envelope: api_version "0.1",
 * from, the device EID in to, msg_id, msg_class "device_mgmt", a DL_id_* msg_name, msg_type and
 * token. It then adds a device object, serializes the message, wraps the text with a new
 * BwInstructCreator and passes it with the listener to insertCmd. Nothing is kept between calls.
 * getDlStyle turns an ID into a range label, and edit uses that label to decide whether valid_date
 * goes out.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.dao.IDoorLockDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so every request is built only from the arguments of its own call.
 */
public class DoorLockDao implements IDoorLockDao{

    /**
     * The device object carries only device_id, so the query names one device and has no other
     * filter.
     */
    @Override
    public void cmd_gateway_dl_id_query(String msg_id, String from_account, String device_eid, String token, int device_id, INettyClient client, ResponseListener listener) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_version","0.1");
            sendJson.put("from",from_account);
            sendJson.put("to",device_eid);
            sendJson.put("msg_id",msg_id);
            sendJson.put("msg_class","device_mgmt");
            sendJson.put("msg_name","DL_id_query");
            sendJson.put("msg_type","get");
            sendJson.put("token",token);
            JSONObject device = new JSONObject();
            device.put("device_id",device_id);
            sendJson.put("device",device);
        } catch (JSONException e) {
            // A JSONException is only printed, and the method goes on to serialize and send
            // whatever fields were put before the failure.
            e.printStackTrace();
        }
        String json = sendJson.toString();
        // A new creator is made on every call, and its createFinalInstruction result, not the raw
        // JSON text, is what goes to insertCmd.
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * doorLockID must be non-null, because every device field is read from it; device_id and DL_id
     * pick the entry and name and type carry the new values.
     */
    @Override
    public void cmd_gateway_dl_id_edit(String msg_id, String from_account, String device_eid, String token, DoorLockID doorLockID, INettyClient client, ResponseListener listener) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_version","0.1");
            sendJson.put("from",from_account);
            sendJson.put("to",device_eid);
            sendJson.put("msg_id",msg_id);
            sendJson.put("msg_class","device_mgmt");
            sendJson.put("msg_name","DL_id_edit");
            sendJson.put("msg_type","get");
            sendJson.put("token",token);
            JSONObject device = new JSONObject();
            device.put("device_id",doorLockID.getDevice_id());
            device.put("DL_id",doorLockID.getDL_id());
            device.put("name",doorLockID.getName());
            device.put("type",doorLockID.getType());
            // The && short-circuits, so getDlStyle runs only for type 1. It never returns null, so
            // equals is safe. Example: type 1 with DL_id 0xC002 (49154) matches the C000–FFFF
            // range; a valid_date of 0 is still left out.
            if (doorLockID.getType()==1&&getDlStyle(doorLockID.getDL_id()).equals("临时")) {
                //用户id+临时类型时，带上非0的valid_date
                if (doorLockID.getValid_date()!=0) {
                    device.put("valid_date",doorLockID.getValid_date());
                }
            }
            sendJson.put("device",device);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * Removal sends device_id, DL_id and type only, with no name or date.
     */
    @Override
    public void cmd_gateway_dl_id_del(String msg_id, String from_account, String device_eid, String token, DoorLockID doorLockID, INettyClient client, ResponseListener listener) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_version","0.1");
            sendJson.put("from",from_account);
            sendJson.put("to",device_eid);
            sendJson.put("msg_id",msg_id);
            sendJson.put("msg_class","device_mgmt");
            sendJson.put("msg_name","DL_id_del");
            sendJson.put("msg_type","get");
            sendJson.put("token",token);
            JSONObject device = new JSONObject();
            device.put("device_id",doorLockID.getDevice_id());
            device.put("DL_id",doorLockID.getDL_id());
            device.put("type",doorLockID.getType());
            sendJson.put("device",device);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * No DL_id is sent here, only device_id, type and name plus the optional pwd and valid_date,
     * and msg_type is set rather than get.
     */
    @Override
    public void cmd_gateway_dl_id_add(String msg_id, String from_account, String device_eid, String token, DoorLockID doorLockID, boolean is_add_valid_date, INettyClient client, ResponseListener listener) {
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("api_version","0.1");
            sendJson.put("from",from_account);
            sendJson.put("to",device_eid);	
            sendJson.put("msg_id",msg_id);
            sendJson.put("msg_class","device_mgmt");
            sendJson.put("msg_name","DL_id_add");
            sendJson.put("msg_type","set");
            sendJson.put("token",token);
            JSONObject device = new JSONObject();
            device.put("device_id",doorLockID.getDevice_id());
            device.put("type",doorLockID.getType());
            device.put("name",doorLockID.getName());
            // The null test comes first, so equals never runs on null, and an empty password is
            // left out instead of being sent as "".
            if (doorLockID.getPwd() != null&&!doorLockID.getPwd().equals("")) {
                device.put("pwd",doorLockID.getPwd());
            }
            // Unlike edit, this depends only on the caller's flag, so valid_date is sent even when
            // it is 0.
            if (is_add_valid_date) {
                device.put("valid_date",doorLockID.getValid_date());
            }
            sendJson.put("device",device);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * 根据hex格式的dl id来判断开锁方式
     * @param dl_id 开锁方式id
     */
    public static String getDlStyle(int dl_id) {
        // Splits 0–0xFFFF into four blocks of 0x4000 (16384) IDs. For example, 0x8005 = 32773
        // falls in 8000–BFFF and gets 挟持. IDs below 0 or above 65535 match no branch and return
        // the empty string.
        String style = "";
        if (dl_id >= Integer.parseInt("0000", 16)
                && dl_id <= Integer.parseInt("3FFF", 16)) {
            style = "普通";
        } else if (dl_id >= Integer.parseInt("4000", 16)
                && dl_id <= Integer.parseInt("7FFF", 16)) {
            style = "快捷";
        } else if (dl_id >= Integer.parseInt("8000", 16)
                && dl_id <= Integer.parseInt("BFFF", 16)) {
            style = "挟持";
        } else if (dl_id >= Integer.parseInt("C000", 16)
                && dl_id <= Integer.parseInt("FFFF", 16)) {
            style = "临时";
        }
        return style;
    }
}
