/*
 * Builds scene-management requests for a gateway and passes them to a network client. Each of the
 * four methods fills the same envelope: api_version, from, to, msg_id, msg_class scene_mgmt, a
 * msg_name naming the action, msg_type set and token. It then adds a body specific to that action.
 * The finished JSON text goes through BwInstructCreator.createFinalInstruction, and the result is
 * handed with the caller's listener to insertCmd. The class keeps no fields, so calls share no
 * state and may come in any order.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.dao.ISceneDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneDao implements ISceneDao {

    /**
     * Deletes scenes by id, turning each Integer in sceneList into {"id": n} inside scene_list, so
     * ids [3, 7] give [{"id":3},{"id":7}]. An empty list still sends the message with an empty
     * array, and duplicate ids are copied as given. A null list throws NullPointerException in the
     * loop before anything is sent.
     */
    @Override
    public void cmd_gateway_scene_del(final String msgId, final String from, final String to, final String token, List<Integer> sceneList, final INettyClient mNettyTcpClient,ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "scene_mgmt");
        // msg_name is the only header value that differs between the scene calls; the rest of the
        // envelope is identical in all four.
        jsonObj.put("msg_name","scene_del");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token", token);
        JSONArray array = new JSONArray();
        for(Integer item : sceneList) {
            JSONObject scene_item = new JSONObject();
            scene_item.put("id", item);
            array.put(scene_item);
        }
        jsonObj.put("scene_list", array);

        // Serialisation happens only after the whole tree is built, and insertCmd receives the
        // wrapped form from createFinalInstruction, not this raw JSON text.
        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);


    }

    /**
     * Creates a scene whose body under "scene" holds name, room_id and delay from model, plus
     * instruct_list with one entry per SceneModelContent. No id is sent, unlike scene_edit.
     */
    @Override
    public void cmd_gateway_scene_add(final String msgId, final String from, final String to, final String token, SceneModel model, List<SceneModelContent> content, final INettyClient mNettyTcpClient,ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "scene_mgmt");
        jsonObj.put("msg_name","scene_add");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token", token);
        JSONObject scene_item = new JSONObject();
        scene_item.put("name", model.getName());
        scene_item.put("room_id", model.getRoom_id());
        scene_item.put("delay", model.getDelay());
        JSONArray array = new JSONArray();
        for(SceneModelContent item : content) {
            JSONObject scene_content = new JSONObject();
            scene_content.put("device_id",item.getDevice_id());
            scene_content.put("type", item.getType());
            scene_content.put("delay", item.getDelay());

            // device_status is held as JSON text and parsed here so it nests as an object: text
            // such as {"on":1} becomes a child object, not a quoted string. Text that is not a
            // JSON object throws JSONException, and because this runs before insertCmd, nothing is
            // sent.
            String keyString = item.getDevice_status();
            JSONObject jsonObject = new JSONObject(keyString);

            scene_content.put("device_status", jsonObject);
            array.put(scene_content);
        }
        scene_item.put("instruct_list", array);
        jsonObj.put("scene", scene_item);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);

    }

    /**
     * Builds the same body as scene_add, plus the scene id from model.getId() and an optional
     * device_id.
     */
    @Override
    public void cmd_gateway_scene_edit(String msgId, String from, String to, String token, SceneModel model, List<SceneModelContent> content, INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "scene_mgmt");
        jsonObj.put("msg_name","scene_edit");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token", token);
        JSONObject scene_item = new JSONObject();
        scene_item.put("id", model.getId());
        scene_item.put("name", model.getName());
        scene_item.put("room_id", model.getRoom_id());
        scene_item.put("delay", model.getDelay());
        // A negative device id means the scene is not bound to a device
        if(model.getDevice_id() > -1){
            scene_item.put("device_id", model.getDevice_id());
        }
        JSONArray array = new JSONArray();
        for(SceneModelContent item : content) {
            JSONObject scene_content = new JSONObject();
            scene_content.put("device_id",item.getDevice_id());
            scene_content.put("type", item.getType());
            scene_content.put("delay", item.getDelay());

            String keyString = item.getDevice_status();
            // Parsed the same way as in scene_add, so one malformed status aborts the whole edit
            // before sending.
            JSONObject jsonObject = new JSONObject(keyString);

            scene_content.put("device_status", jsonObject);
            array.put(scene_content);
        }
        scene_item.put("instruct_list", array);
        jsonObj.put("scene", scene_item);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);

    }

    /**
     * Runs a scene and reads only model.getId(), so other model fields may be unset; the body is
     * just {"scene":{"id":n}}.
     */
    @Override
    public void cmd_gateway_scene_exe(String msgId, String from, String to, String token, SceneModel model, INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {

        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", to);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "scene_mgmt");
        jsonObj.put("msg_name", "scene_exe");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token", token);
        JSONObject scene_item = new JSONObject();
        scene_item.put("id", model.getId());
        jsonObj.put("scene", scene_item);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);
    }
}
