/*
 * Builds the two third_auth requests as JSON, wraps each in the frame made by BwInstructCreator
 * and queues the framed text on the client together with the listener. Each method fills the
 * shared header fields, nests its own fields under "thirduser", serializes the object and only
 * then calls insertCmd, so any JSONException leaves nothing queued.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IThirdAuthDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds third_auth commands. Both methods fix "to" as an empty string instead of taking it as a
 * parameter.
 */
public class ThirdAuthDao implements IThirdAuthDao {
    /**
     * Requests a token by sending code and appId in a "get" message. No token is taken as a
     * parameter, so the token field is sent as an empty string.
     */
    @Override
    public void cmd_remote_third_gettoken(String msgId, String from, String code, String appId, INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", "");
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "third_auth");
        jsonObj.put("msg_name","third_gettoken");
        jsonObj.put("msg_type", "get");
        jsonObj.put("token", "");
        JSONObject thirduser_item = new JSONObject();
        // org.json drops a key whose value is null, so a null code or appId leaves that key out of
        // thirduser.
        thirduser_item.put("code", code);
        thirduser_item.put("appId", appId);

        jsonObj.put("thirduser", thirduser_item);

        json = jsonObj.toString();
        // A new BwInstructCreator is made on each call, so nothing from it carries over between
        // requests.
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);
    }

    /**
     * Sends gatewaySn, appId and gwCheckcode under thirduser. Unlike third_gettoken, this is a
     * "set" message that carries the caller's token.
     */
    @Override
    public void cmd_remote_third_user_add(String msgId, String from, String token, String gatewaySn, String appId, String gwCheckcode, INettyClient mNettyTcpClient, ResponseListener responseParamsListener) throws JSONException {
        JSONObject jsonObj;
        String json;

        jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", from);
        jsonObj.put("to", "");
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "third_auth");
        jsonObj.put("msg_name","third_user_add");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token", token);
        JSONObject thirduser_item = new JSONObject();
        // As in third_gettoken, a null argument here omits its key, leaving a thirduser object
        // with fewer fields.
        thirduser_item.put("gatewaySn", gatewaySn);
        thirduser_item.put("appId", appId);
        thirduser_item.put("gwCheckcode", gwCheckcode);

        jsonObj.put("thirduser", thirduser_item);

        json = jsonObj.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String message = bwInstructCreator.createFinalInstruction(json);
        mNettyTcpClient.insertCmd(message, responseParamsListener);
    }
}
