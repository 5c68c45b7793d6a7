/*
 * Builds timer-management requests for a gateway and passes them to a network client. All four
 * methods fill a shared envelope with msg_class timer_mgmt, msg_type set and an action msg_name.
 * They then add a body: a full timer with its instruction list for add and edit, a list of ids for
 * delete, or just id and state for control. The JSON text is wrapped by
 * BwInstructCreator.createFinalInstruction and handed with the caller's listener to insertCmd. No
 * fields are kept, so calls are independent of each other.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.dao.ITimerDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimerDao implements ITimerDao {
    /**
     * Creates a timer from model's name, type, state, date, time and repeat, plus an instruct_list
     * built from content. No id is sent, unlike timer_edit.
     */
    @Override
    public void cmd_gateway_timer_add(String msgId, String from, String to, String token, TimerModel model, List<TimerModelContent> content, INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "timer_mgmt");
        jsonObj.put("msg_name","timer_add");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token",  token);

        JSONObject item = new JSONObject();
        item.put("name", model.getName());
        item.put("type", model.getType());
        item.put("state", model.getState());

        item.put("date", model.getDate());
        item.put("time", model.getTime());
        item.put("repeat", model.getRepeat());

        JSONArray array = new JSONArray();
        // Every instruction carries device_id, type, delay and scene_id whatever its target; only
        // device_status depends on the device id.
        for(TimerModelContent subitem : content) {
            JSONObject scene_content = new JSONObject();
            scene_content.put("device_id",subitem.getDevice_id());
            scene_content.put("type", subitem.getType());
            scene_content.put("delay", subitem.getDelay());
            scene_content.put("scene_id",subitem.getScene_id());

            // Device status is only sent for instructions that target a device
            if(subitem.getDevice_id() > 0) {
                String keyString = subitem.getDevice_status();
                JSONObject jsonObject = new JSONObject(keyString);
                scene_content.put("device_status", jsonObject);
            }

            array.put(scene_content);
        }

        // instruct_list sits inside the timer object rather than at the top level of the message.
        item.put("instruct_list", array);
        jsonObj.put("timer", item);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);

    }

    /**
     * Matches timer_add except that model.getId() is added as id and msg_name is timer_edit.
     */
    @Override
    public void cmd_gateway_timer_edit(String msgId, String from, String to, String token, TimerModel model, List<TimerModelContent> content, INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "timer_mgmt");
        jsonObj.put("msg_name","timer_edit");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token",  token);

        JSONObject item = new JSONObject();
        item.put("id", model.getId());
        item.put("name", model.getName());
        item.put("type", model.getType());
        item.put("state", model.getState());

        item.put("date", model.getDate());
        item.put("time", model.getTime());
        item.put("repeat", model.getRepeat());

        JSONArray array = new JSONArray();
        for(TimerModelContent subitem : content) {
            JSONObject scene_content = new JSONObject();
            scene_content.put("device_id",subitem.getDevice_id());
            scene_content.put("type", subitem.getType());
            scene_content.put("delay", subitem.getDelay());
            scene_content.put("scene_id",subitem.getScene_id());

            // Follows the same > 0 rule as timer_add; a status that fails to parse aborts the edit
            // before insertCmd.
            if(subitem.getDevice_id() > 0) {
                String keyString = subitem.getDevice_status();
                JSONObject jsonObject = new JSONObject(keyString);
                scene_content.put("device_status", jsonObject);
            }

            array.put(scene_content);
        }

        item.put("instruct_list", array);
        jsonObj.put("timer", item);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);
    }

    /**
     * Deletes timers by id, so [2, 9] becomes timer_list [{"id":2},{"id":9}]. An empty list still
     * sends the message with an empty array, and duplicates pass through as given. A null list
     * throws NullPointerException.
     */
    @Override
    public void cmd_gateway_timer_del(String msgId, String from, String to, String token, List<Integer> timerList, INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "timer_mgmt");
        jsonObj.put("msg_name","timer_del");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token",  token);

        JSONArray array = new JSONArray();
        for(Integer item : timerList) {
            JSONObject scene_item = new JSONObject();
            scene_item.put("id", item);
            array.put(scene_item);
        }
        jsonObj.put("timer_list", array);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);

    }

    /**
     * Changes only a timer's state by reusing msg_name timer_edit with a body of just id and
     * state, leaving out name, schedule and instruct_list. Only model's id and state are read.
     */
    @Override
    public void cmd_gateway_timer_control(String msgId, String from, String to, String token, TimerModel model, INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "timer_mgmt");
        jsonObj.put("msg_name","timer_edit");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token",  token);

        JSONObject item = new JSONObject();
        item.put("id", model.getId());
        item.put("state", model.getState());

        jsonObj.put("timer", item);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);
    }
}
