/*
 * Contract for device management commands against a gateway. Each method takes appId, loginToken,
 * appSecret and regId, then its own payload, the INettyClient and a ResponseListener. All return
 * void, so results come back only through the listener, and every method may throw JSONException.
 */
package com.bw.smartlife.sdk.dao;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;

import java.util.List;

import org.json.JSONException;

public interface IDeviceMgmtDao {

    /**
     * Takes both the device and a list of learned codes, so one call carries a device and all of
     * its codes together.
     */
    void cmd_gateway_device_edit_ir_data_transport(String appId, String loginToken, String appSecret, String regId,
                                                   DeviceModel device, List<DeviceModelCMDList> learnedCodes, INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * The query is selected by an int type.
     */
    void cmd_gateway_baud_query(String appId, String loginToken, String appSecret, String regId, int type,
                                INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Values are passed as an untyped Object array, so the compiler cannot check the count or
     * element types.
     */
    void cmd_gateway_baud_set(String appId, String loginToken, String appSecret, String regId, Object[] values,
                              INettyClient client, ResponseListener rl) throws JSONException;

    void cmd_gateway_device_add(String appId, String loginToken, String appSecret, String regId, DeviceModel device,
                                INettyClient client, ResponseListener rl) throws JSONException;

    void cmd_gateway_device_edit(String appId, String loginToken, String appSecret, String regId, DeviceModel device,
                                 INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Deletes by a single int id, while add and edit take a whole DeviceModel.
     */
    void cmd_gateway_device_del(String appId, String loginToken, String appSecret, String regId, int id,
                                INettyClient client, ResponseListener rl) throws JSONException;

    /**
     * Takes an int idRule where other calls take an id.
     */
    void cmd_gateway_device_cmd_query(String appId, String loginToken, String appSecret, String regId,
                                      int idRule, INettyClient client, ResponseListener rl) throws JSONException;


}
