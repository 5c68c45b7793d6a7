/*
 * Builds and sends JSON requests of two kinds: account-level gateway management (the gwapp_* and
 * gwuser_* messages) and queries or commands addressed to one gateway by its EID. Each method
 * creates its own envelope with api_version "0.1", from, to, msg_id, msg_class, msg_name, msg_type
 * and, in all but logout, token. It then attaches a payload object, a list or a top-level field,
 * turns the message into text, wraps that with a new BwInstructCreator and passes the result with
 * the listener to client.insertCmd. No fields are shared between methods. A JSONException from any
 * put propagates to the caller and stops the method before anything is handed to the client.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IGwDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields; every request is built only from its own arguments, so methods can be called
 * independently.
 */
public class GwDao implements IGwDao{


    /**
     * Authenticates with a password rather than a token. token is sent as an empty string, and
     * user_pwd is the only field of the user object. Example: user_pwd "p" gives user
     * {"user_pwd":"p"} next to token "".
     */
    @Override
    public void cmd_remote_query_gw_list(String msg_id,String from, String user_pwd, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from);	
        // to is empty here and in every remote method below, while the gateway-level methods
        // further down put device_eid in it.
        sendJson.put("to","");
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "gwapp_mgmt");
        sendJson.put("msg_name", "gwapp_query");
        sendJson.put("msg_type","get");
        sendJson.put("token","");
        JSONObject user = new JSONObject();
        user.put("user_pwd",user_pwd);
        sendJson.put("user",user);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * The token-based version of the list request uses msg_name gwapp_query_token and carries no
     * user object at all.
     */
    @Override
    public void cmd_remote_query_gw_list_token(String msg_id,String from, String token, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from);
        sendJson.put("to","");
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "gwapp_mgmt");
        sendJson.put("msg_name", "gwapp_query_token");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * sn is the only payload field, placed in a user object; token identifies the caller.
     */
    @Override
    public void cmd_remote_bind_gw(String msg_id,String from, String token, String sn, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from);
        sendJson.put("to","");
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "gwapp_mgmt");
        sendJson.put("msg_name", "gwapp_bind");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        JSONObject user = new JSONObject();
        user.put("sn",sn);
        sendJson.put("user",user);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * Field for field the same as cmd_remote_bind_gw except for msg_name gwapp_unbind, so a change
     * to one payload shape has to be made in both.
     */
    @Override
    public void cmd_remote_unbind_gw(String msg_id,String from, String token, String sn, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from);	
        sendJson.put("to","");
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "gwapp_mgmt");
        sendJson.put("msg_name", "gwapp_unbind");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        JSONObject user = new JSONObject();
        user.put("sn",sn);
        sendJson.put("user",user);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * Switches to msg_class gwuser_mgmt with msg_type set, unlike the gwapp_mgmt get requests
     * above; the user object again holds only sn.
     */
    @Override
    public void cmd_remote_gw_user_quit(String msg_id,String from, String token, String sn, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from);	
        sendJson.put("to","");
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "gwuser_mgmt");
        sendJson.put("msg_name", "gw_user_quit");
        sendJson.put("msg_type","set");
        sendJson.put("token",token);
        JSONObject user = new JSONObject();
        user.put("sn",sn);
        sendJson.put("user",user);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * Adds phone_num next to sn in the user object. Both strings are copied through without any
     * check, so null or empty values reach the message as given.
     */
    @Override
    public void cmd_remote_gw_set2admin(String msg_id,String from, String token, String sn,String phone_num, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from);
        sendJson.put("to","");
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "gwuser_mgmt");
        sendJson.put("msg_name", "gw_set2admin");
        sendJson.put("msg_type","set");
        sendJson.put("token",token);
        JSONObject user = new JSONObject();
        user.put("sn",sn);
        user.put("phone_num",phone_num);
        sendJson.put("user",user);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * The payload is a gateway object with sn and alias instead of a user object, and from is
     * fixed to an empty string, so this method takes no account parameter.
     */
    @Override
    public void cmd_remote_edit_gw(String msg_id, String token, String sn, String alias, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from","");	
        sendJson.put("to","");
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "gwapp_mgmt");
        sendJson.put("msg_name", "gwapp_edit");
        sendJson.put("msg_type","set");
        sendJson.put("token",token);
        JSONObject gateway = new JSONObject();
        gateway.put("sn",sn);
        gateway.put("alias",alias);
        sendJson.put("gateway",gateway);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * The credential depends on the token. A non-null, non-empty token is sent with only appId in
     * user, and user_pwd is dropped. Otherwise no token key is added and user carries user_pwd and
     * appId. Example: token null, user_pwd "p" and app_id "a" give user
     * {"user_pwd":"p","appId":"a"} and no token field.
     */
    @Override
    public void cmd_gateway_login(String msg_id,String from_account, String device_eid, String token, String user_pwd, String app_id, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "user_mgmt");
        sendJson.put("msg_name", "user_login");
        sendJson.put("msg_type","get");
        // The null test comes first so equals is never called on a null token.
        if (token!=null&&!token.equals("")) {
            sendJson.put("token",token);
            JSONObject user = new JSONObject();
            user.put("appId",app_id);
            sendJson.put("user",user);
        }else {
            JSONObject user = new JSONObject();
            user.put("user_pwd",user_pwd);
            user.put("appId",app_id);
            sendJson.put("user",user);
        }
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }


    /**
     * Has no payload beyond the envelope; the camelCase parameters fill the same from and to
     * fields as the snake_case ones elsewhere.
     */
    @Override
    public void cmd_gateway_cfg_ver_query(String msg_id,String fromAccount, String deviceEid, String token, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",fromAccount);
        sendJson.put("to",deviceEid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "version_mgmt");
        sendJson.put("msg_name", "cfg_ver_query");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * product_type must be non-null, because equals is called on it below. It is the only way to
     * narrow the device list.
     */
    @Override
    public void cmd_gateway_device_query(String msg_id,String from_account, String device_eid, String token, String product_type, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "device_mgmt");
        sendJson.put("msg_name", "device_query");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);

        /*
        * 要加入product_type到类型列表中
        * 如果不需要设备类型过滤的话，type_list直接填空
        * */
        JSONArray array = new JSONArray();

        // The filter object is always built, and for an empty product_type it is simply dropped.
        JSONObject type_no_filter = new JSONObject();
        type_no_filter.put("product_type",product_type);
        // "" leaves the array empty. Any other value gives one entry; for example "X" gives
        // [{"product_type":"X"}].
        if (!product_type.equals("")){
            array.put(type_no_filter);
        }
        // type_list is put in both cases, so the key is never missing, only empty.
        sendJson.put("type_list",array);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * Envelope only; no argument narrows the rooms that are asked for.
     */
    @Override
    public void cmd_gateway_room_query(String msg_id,String from_account, String device_eid, String token, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid );
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "room_mgmt");
        sendJson.put("msg_name", "room_query");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }


    /**
    * id为0时scene_list留空，不按id过滤
    * */
    @Override
    public void cmd_gateway_scene_query(String msg_id,String from_account, String device_eid, String token, int id, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "scene_mgmt");
        sendJson.put("msg_name", "scene_query");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        // The object gets its id before the check, so for id 0 it is built and then discarded.
        // Example: id 7 gives scene_list [{"id":7}]. Only 0 means no filter, so negative ids pass
        // the != 0 test and are sent.
        JSONArray array = new JSONArray();
        JSONObject scene_id = new JSONObject();
        scene_id.put("id",id);
        if (id != 0){
            array.put(scene_id);
        }
        sendJson.put("scene_list",array);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);

        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * id为0时timer_list留空，不按id过滤
     * */
    @Override
    public void cmd_gateway_timer_query(String msg_id,String from_account, String device_eid, String token, int id, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "timer_mgmt");
        sendJson.put("msg_name", "timer_query");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        // Follows the same id rule as scene_query under the key timer_list: id 3 gives [{"id":3}]
        // and id 0 gives [].
        JSONArray array = new JSONArray();
        JSONObject scene_id = new JSONObject();
        scene_id.put("id",id);
        if (id != 0){
            array.put(scene_id);
        }
        sendJson.put("timer_list",array);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * id为0时zone_list留空，不按id过滤
     * */
    @Override
    public void cmd_gateway_zone_query(String msg_id,String from_account, String device_eid, String token, int id, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "zone_mgmt");
        sendJson.put("msg_name", "zone_query");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        // Same rule under zone_list; any non-zero id, negative ones included, becomes a
        // one-element filter.
        JSONArray array = new JSONArray();
        JSONObject scene_id = new JSONObject();
        scene_id.put("id",id);
        if (id != 0){
            array.put(scene_id);
        }
        sendJson.put("zone_list",array);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * id为0时linkage_list留空，不按id过滤
     * */
    @Override
    public void cmd_gateway_linkage_query(String msg_id,String from_account, String device_eid, String token, int id, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class", "linkage_mgmt");
        sendJson.put("msg_name", "linkage_query");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        // Same rule under linkage_list. The four list queries differ only in msg_class, msg_name
        // and the list key, so a change to the id rule has to be copied to all of them.
        JSONArray array = new JSONArray();
        JSONObject scene_id = new JSONObject();
        scene_id.put("id",id);
        if (id != 0){
            array.put(scene_id);
        }
        sendJson.put("linkage_list",array);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * Built exactly like EnvironmentDao's method of the same name: a single device object holding
     * type, and no device_list.
     */
    @Override
    public void cmd_gateway_device_state_get_type(String msg_id,String from_account, String device_eid, String token, String type, INettyClient client, ResponseListener listener) throws JSONException {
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

    /**
     * Uses the same device_state_get message keyed by device instead of type. device_list always
     * holds exactly one {device_id} entry, and device_id 0 is sent as is, unlike the list queries
     * above where 0 means no filter.
     */
    @Override
    public void cmd_gateway_device_state_get_Id(String msg_id,String from_account, String device_eid, String token, int device_id, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class","control_mgmt");
        sendJson.put("msg_name","device_state_get");
        sendJson.put("msg_type","get");
        sendJson.put("token",token);
        JSONArray array = new JSONArray();
        JSONObject device = new JSONObject();
        device.put("device_id",device_id);
        array.put(device);
        sendJson.put("device_list",array);
        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * time is copied as given into a top-level field rather than into a payload object; no format
     * check is made here.
     */
    @Override
    public void cmd_gateway_need_sync_time(String msg_id,String from_account, String device_eid, String token, String time, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class","user_mgmt");
        sendJson.put("msg_name","time_sync");
        sendJson.put("msg_type","set");
        sendJson.put("token",token);
        sendJson.put("time",time);

        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }

    /**
     * No token key is sent at all. user.phone_num repeats from_account, so the account appears
     * both as from and as phone_num.
     */
    @Override
    public void cmd_gateway_user_logout(String msg_id,String from_account, String device_eid, INettyClient client, ResponseListener listener) throws JSONException {
        JSONObject sendJson = new JSONObject();
        sendJson.put("api_version","0.1");
        sendJson.put("from",from_account);
        sendJson.put("to",device_eid);
        sendJson.put("msg_id",msg_id);
        sendJson.put("msg_class","user_mgmt");
        sendJson.put("msg_name","user_logout");
        sendJson.put("msg_type","set");
        JSONObject userJson = new JSONObject();
        userJson.put("phone_num",from_account);
        sendJson.put("user",userJson);

        String json = sendJson.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String cmdStr = bwInstructCreator.createFinalInstruction(json);
        //发送
        client.insertCmd(cmdStr,  listener);
    }
}
