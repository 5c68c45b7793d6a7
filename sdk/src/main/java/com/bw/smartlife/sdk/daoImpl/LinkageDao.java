/*
 * Turns linkage models into linkage_mgmt JSON commands and queues them on the supplied client with
 * the caller's listener. Each method writes the common header and builds either a "linkage" body
 * or an id list from the beans. It then serialises the object, runs it through a new
 * BwInstructCreator and passes the result to client.insertCmd. The add and edit paths share one
 * layout: rule fields, a "timer" object derived from the LinckageTimeSettingModel, an "origin"
 * array and a "link" array. Nothing is cached between calls, and a JSONException propagates to the
 * caller before anything is queued.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.dao.ILinkageDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;
import com.bw.smartlife.sdk.utils.CommonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkageDao implements ILinkageDao {

    /**
     * Sends only id and state, under the same msg_name "linkage_edit" that
     * cmd_gateway_linkage_edit uses. For example, id 4 and state 0 give
     * "linkage":{"id":4,"state":0}.
     */
    @Override
    public void cmd_gateway_linkage_control(String msg_id, String from,
                                            String to, String token, LinkageModel linkage,INettyClient client,ResponseListener listener) throws JSONException{
        JSONObject root = new JSONObject();
        root.put("api_version", "0.1");
        root.put("from", from);
        root.put("to", to);
        root.put("msg_id", msg_id);
        root.put("msg_class", "linkage_mgmt");
        root.put("msg_name", "linkage_edit");
        root.put("msg_type", "set");
        root.put("token", token);
        JSONObject liankObj = new JSONObject();
        liankObj.put("id", linkage.getId());
        liankObj.put("state", linkage.getState());
        root.put("linkage", liankObj);
        String command = root.toString();
        BwInstructCreator mCreator = new BwInstructCreator();
        client.insertCmd(mCreator.createFinalInstruction(command), listener);
    }

    /**
     * Builds a rule without an id. The timerType argument supplies both the rule's "mode" and the
     * whole "timer" object. Both lists must be non-null because they are iterated directly.
     */
    @Override
    public void cmd_gateway_linkage_add(String msg_id, String from,
                                        String to, String token, LinkageModel linkage,
                                        List<LinkageModelOrigin> originList, List<LinkageModelLink> linkList, LinckageTimeSettingModel timerType,INettyClient client,ResponseListener listener) throws JSONException{
        JSONObject root = new JSONObject();
        root.put("api_version", "0.1");
        root.put("from", from);
        root.put("to", to);
        root.put("msg_id", msg_id);
        root.put("msg_class", "linkage_mgmt");
        root.put("msg_name", "linkage_add");
        root.put("msg_type", "set");
        root.put("token", token);
        JSONObject liankObj = new JSONObject();
        liankObj.put("name", linkage.getName());
        liankObj.put("state", linkage.getState());
        liankObj.put("delay", linkage.getDelay());
        liankObj.put("mode", timerType.getMode());
        JSONObject timerObj = new JSONObject();
        timerObj.put("type", timerType.getType());
        // Dates are included only for timer type 0; for any other type the start_date and end_date
        // keys are left out entirely. start_time, end_time and repeat are always written.
        if (timerType.getType() == 0) {
            // a date equal to getYMD(0, 0, 0, 0, 0) is sent as empty
            if (!CommonUtils.getYMD(0, 0, 0, 0, 0).equals(timerType.getStart_date())) {
                timerObj.put("start_date", timerType.getStart_date());
            } else {
                timerObj.put("start_date", "");
            }
            if (!CommonUtils.getYMD(0, 0, 0, 0, 0).equals(timerType.getEnd_date())) {
                timerObj.put("end_date", timerType.getEnd_date());
            } else {
                timerObj.put("end_date", "");
            }
        }
        timerObj.put("start_time", timerType.getStart_time());
        timerObj.put("end_time", timerType.getEnd_time());
        timerObj.put("repeat", timerType.getRepeat());
        liankObj.put("timer", timerObj);
        // Both arrays are created even when the lists are empty, so the body always carries
        // "origin" and "link", possibly as [].
        JSONArray originlist = new JSONArray();
        JSONArray linklist = new JSONArray();
        // originlist
        for (LinkageModelOrigin bean : originList) {
            JSONObject object = new JSONObject();
            object.put("device_id", bean.getDevice_id());
            object.put("condition", bean.getCondition());
            // device_status is wrapped in new JSONObject(...) so it is sent as a nested object
            // rather than as a plain value. Any error from that constructor stops the command
            // before it is queued.
            object.put("device_status", new JSONObject(bean.getDevice_status()));
            originlist.put(object);
        }
        for (LinkageModelLink bean : linkList) {
            JSONObject object = new JSONObject();
            object.put("type", bean.getType());
            object.put("delay", bean.getDelay());
            // The link type decides which target fields follow: type 0 adds device_id and a nested
            // device_status, type 1 adds scene_id, and any other type sends only type and delay.
            // For example, a type 1 link with delay 5 and scene_id 2 becomes
            // {"type":1,"delay":5,"scene_id":2}.
            if (bean.getType() == 0) {
                object.put("device_id", bean.getDevice_id());
                object.put("device_status", new JSONObject(bean.getDevice_status()));
            } else if (bean.getType() == 1) {
                object.put("scene_id", bean.getScene_id());
            }
            linklist.put(object);
        }
        liankObj.put("origin", originlist);
        liankObj.put("link", linklist);
        root.put("linkage", liankObj);
        String command = root.toString();
        BwInstructCreator mCreator = new BwInstructCreator();
        client.insertCmd(mCreator.createFinalInstruction(command), listener);
    }

    /**
     * Sends the same body as cmd_gateway_linkage_add plus the rule's id. The timer, origin and
     * link sections are all sent in full from the arguments.
     */
    @Override
    public void cmd_gateway_linkage_edit(String msg_id, String from, String to,
                                         String token, LinkageModel linkage,
                                         List<LinkageModelOrigin> originList, List<LinkageModelLink> linkList, LinckageTimeSettingModel timerType,INettyClient client,ResponseListener listener) throws JSONException{
        JSONObject root = new JSONObject();
        root.put("api_version", "0.1");
        root.put("from", from);
        root.put("to", to);
        root.put("msg_id", msg_id);
        root.put("msg_class", "linkage_mgmt");
        root.put("msg_name", "linkage_edit");
        root.put("msg_type", "set");
        root.put("token", token);
        JSONObject liankObj = new JSONObject();
        liankObj.put("id", linkage.getId());
        liankObj.put("name", linkage.getName());
        liankObj.put("state", linkage.getState());
        liankObj.put("delay", linkage.getDelay());
        liankObj.put("mode", timerType.getMode());
        JSONObject timerObj = new JSONObject();
        timerObj.put("type", timerType.getType());
        // As in the add path, dates are written only when the timer type is 0.
        if (timerType.getType() == 0) {
            // a date equal to getYMD(0, 0, 0, 0, 0) is sent as empty
            if (!CommonUtils.getYMD(0, 0, 0, 0, 0).equals(timerType.getStart_date())) {
                timerObj.put("start_date", timerType.getStart_date());
            } else {
                timerObj.put("start_date", "");
            }
            if (!CommonUtils.getYMD(0, 0, 0, 0, 0).equals(timerType.getEnd_date())) {
                timerObj.put("end_date", timerType.getEnd_date());
            } else {
                timerObj.put("end_date", "");
            }
        }
        timerObj.put("start_time", timerType.getStart_time());
        timerObj.put("end_time", timerType.getEnd_time());
        timerObj.put("repeat", timerType.getRepeat());
        liankObj.put("timer", timerObj);
        JSONArray originlist = new JSONArray();
        JSONArray linklist = new JSONArray();
        // originlist
        for (LinkageModelOrigin bean : originList) {
            JSONObject object = new JSONObject();
            object.put("device_id", bean.getDevice_id());
            object.put("condition", bean.getCondition());
            object.put("device_status", new JSONObject(bean.getDevice_status()));
            originlist.put(object);
        }
        for (LinkageModelLink bean : linkList) {
            JSONObject object = new JSONObject();
            object.put("type", bean.getType());
            object.put("delay", bean.getDelay());
            // This repeats the type-driven branching from cmd_gateway_linkage_add, so keep the two
            // methods in step if a link type is added.
            if (bean.getType() == 0) {
                object.put("device_id", bean.getDevice_id());
                object.put("device_status", new JSONObject(bean.getDevice_status()));
            } else if (bean.getType() == 1) {
                object.put("scene_id", bean.getScene_id());
            }
            linklist.put(object);
        }
        // origin and link are attached only after both loops finish, so an exception inside either
        // loop means nothing is sent.
        liankObj.put("origin", originlist);
        liankObj.put("link", linklist);
        root.put("linkage", liankObj);
        String command = root.toString();
        BwInstructCreator mCreator = new BwInstructCreator();
        client.insertCmd(mCreator.createFinalInstruction(command), listener);
    }

    /**
     * Wraps each id in its own object, so [3, 7] becomes "linkage_list":[{"id":3},{"id":7}]. An
     * empty list sends [], and duplicates are sent as given.
     */
    @Override
    public void cmd_gateway_linkage_del(String msg_id, String from,
                                        String to, String token, List<Integer> linkage_list,INettyClient client,ResponseListener listener) throws JSONException{
        JSONObject root = new JSONObject();
        root.put("api_version", "0.1");
        root.put("from", from);
        root.put("to", to);
        root.put("msg_id", msg_id);
        root.put("msg_class", "linkage_mgmt");
        root.put("msg_name", "linkage_del");
        root.put("msg_type", "set");
        root.put("token", token);
        JSONArray linkagelist = new JSONArray();
        for (Integer id : linkage_list) {
            JSONObject temp = new JSONObject();
            temp.put("id", id);

            linkagelist.put(temp);
        }
        root.put("linkage_list", linkagelist);
        String command = root.toString();
        BwInstructCreator mCreator = new BwInstructCreator();
        client.insertCmd(mCreator.createFinalInstruction(command), listener);
    }

}
