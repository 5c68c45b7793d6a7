/*
 * Contract for linkage commands. Add and edit both take the linkage model with its origin list,
 * its link list and a time setting object, so one call carries a whole linkage. Control takes one
 * model and delete takes a list of ids. All return void, reply through the ResponseListener and
 * may throw JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

public  interface ILinkageDao {

    /**
     * originObj, linkObj and timeSettingObj go out together with newModel in one request.
     */
    void cmd_gateway_linkage_add(String appId, String loginToken, String appSecret, String regId, LinkageModel newModel,
                                 List<LinkageModelOrigin> originObj, List<LinkageModelLink> linkObj, LinckageTimeSettingModel timeSettingObj, INettyClient client,
                                 ResponseListener rl) throws JSONException;

    void cmd_gateway_linkage_control(String appId, String loginToken, String appSecret, String regId,
                                     LinkageModel linkageModel, INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Deletes several linkages in one call by their int ids.
     */
    void cmd_gateway_linkage_del(String appId, String loginToken, String appSecret, String regId, List<Integer> ids,
                                 INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Same shape as add, with the edited model and its replacement origins, links and time
     * setting.
     */
    void cmd_gateway_linkage_edit(String appId, String loginToken, String appSecret, String regId, LinkageModel editModel,
                                  List<LinkageModelOrigin> idsEditOrigin, List<LinkageModelLink> linkage, LinckageTimeSettingModel timeSettingObj, INettyClient client, ResponseListener rl) throws JSONException;
    
}
