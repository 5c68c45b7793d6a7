/*
 * Loads the cloud monitoring device list. getVedioList posts the caller's JSON object to
 * getDeviceBaseInfoList and flattens the reply into one list for the listener. The response "obj"
 * is an array of groups, each of which may hold a deviceEquipmentInfoVoSet array. Every device
 * from every group is mapped to a DeviceEquipmentInfoVoSetBean in order. Non-OK codes, malformed
 * JSON and network errors all produce an error callback with fixed text.
 */
package com.jalmetec.smartfamily.model.home.vedio;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.DeviceEquipmentInfoVoSetBean;
import com.jalmetec.smartfamily.ilistener.home.vedio.IGetVedioListListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频监控列表数据请求
 */

public class GetVedioListModel {
    /**
     * Set once in the constructor and called back from the HTTP handler for each request.
     */
    private IGetVedioListListener listener;

    public GetVedioListModel(IGetVedioListListener listener) {
        this.listener = listener;
    }

    /**
     * 获取监控设备列表数据
     * */

    public void getVedioList(Context applicationContext, JSONObject jsonObject) {
        // The caller owns the request body, which is sent as its toString text, so jsonObject must
        // not be null.
        TCHttpUtil.httpPostJsonString(applicationContext, "https://app.example:48081/h5Server/v1/Device/getDeviceBaseInfoList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.d("onSuccess-云监控列表=="+json);

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String returnCode = jsonObj.getString("returnCode");
                    Gson gson = new Gson();
                    // TextUtils.equals tolerates null, but getString above has already thrown if
                    // returnCode was absent.
                    if (TextUtils.equals("OK", returnCode)) {
                        //数据请求成功

                        //Obj字段
                        List<DeviceEquipmentInfoVoSetBean> equipmentInfoVoList = new ArrayList<>();
                        // isNull is true both for a missing key and for an explicit JSON null, so
                        // a reply without devices still reaches the success callback with an empty
                        // list.
                        if (!jsonObj.isNull("obj")){

                            JSONArray obj = jsonObj.getJSONArray("obj");
                            // Flattening example: two groups holding 2 and 3 devices produce a
                            // list of 5, ordered group by group. A group whose set is missing or
                            // null adds nothing.
                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject obj1 = obj.getJSONObject(i);
                                if (!obj1.isNull("deviceEquipmentInfoVoSet")){
                                    JSONArray deviceEquipmentInfoVoSet = obj1.getJSONArray("deviceEquipmentInfoVoSet");
                                    for (int j = 0; j < deviceEquipmentInfoVoSet.length(); j++) {
                                        JSONObject equipmentInfo = deviceEquipmentInfoVoSet.getJSONObject(j);
                                        DeviceEquipmentInfoVoSetBean setBean = gson.fromJson(equipmentInfo.toString(), DeviceEquipmentInfoVoSetBean.class);
                                        equipmentInfoVoList.add(setBean);
                                    }
                                }
                            }


                        }

                        listener.onGetVedioListSuccess(equipmentInfoVoList);
                    } else {
                        //数据请求失败
                        listener.onGetVedioListError("获取设备列表失败!");
                    }

                } catch (JSONException e) {
                    listener.onGetVedioListError("获取设备列表失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("onFailure-云监控列表=="+responseBody+"--error--"+error.getMessage());
                // Logs and reports a fixed network-failure message; the status code is ignored.
                listener.onGetVedioListError("网络连接失败!");
            }
        });
    }

}
