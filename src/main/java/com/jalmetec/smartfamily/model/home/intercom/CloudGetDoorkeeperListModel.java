/*
 * Requests the door-keeper list for a community and hands the parsed CloudMagerBean entries to the
 * listener supplied at construction. getList checks its inputs and the logged-in user name. It
 * then builds a POST with system and sid headers and a single form field holding a JSON object,
 * and sends it asynchronously through xUtils. The callback parses the reply and converts each
 * element of busObject with the gson instance inherited from BaseModel. Results reach the caller
 * only through the listener, since getList returns nothing.
 */
package com.jalmetec.smartfamily.model.home.intercom;

import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetDoorkeeperListListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 获取门卫列表
 */
public class CloudGetDoorkeeperListModel extends BaseModel {

    private ICloudGetDoorkeeperListListener listener;

    public CloudGetDoorkeeperListModel(ICloudGetDoorkeeperListListener listener) {
        super();
        this.listener = listener;
    }


    public void getList(String communityId, String companyCode, int areaId, String appBindId) {
        String appUserId = LoginUserManager.getInstance().getUsername();
        // areaId is not checked here. When any checked value is empty, the error method runs
        // synchronously on the calling thread and no request is made.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(appBindId) || TextUtils.isEmpty(appUserId)) {
            listener.onDoorkeeperListError("数据错误!");
            return;
        }
        RequestParams params = new RequestParams("https://manager.example/community.manage-app/communityClient/app/doorKeeperListExt");
        String sid = LoginUserManager.getInstance().getSid();
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", sid);
        JSONObject jsonObject = new JSONObject();
        try {
            // communityId and appBindId must be decimal integer strings. Integer.parseInt throws
            // NumberFormatException for anything else, and only JSONException is caught here.
            jsonObject.put("communityId", Integer.parseInt(communityId));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("areaId",areaId);
            jsonObject.put("appBindId",  Integer.parseInt(appBindId));
            jsonObject.put("appuserid", appUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object is sent as the text of one body parameter named params, not as a raw
        // JSON body.
        params.addBodyParameter("params", jsonObject.toString());
        LogUtil.i("jsonObject===" + jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("门卫列表:" + result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // getBoolean throws JSONException when success is missing or not boolean-like,
                    // which leads to the data-error message below.
                    if (jsonObj.getBoolean("success")) {
                        List<CloudMagerBean> dataList = new ArrayList<>();
                        // busObject is read as a string and parsed again, so it may arrive either
                        // as an embedded array or as a string that holds one.
                        JSONArray arrays = new JSONArray(jsonObj.getString("busObject"));
                        for (int i = 0; i < arrays.length(); i++) {
                            // An empty array still calls the success method, with an empty list.
                            CloudMagerBean bean = gson.fromJson(new JSONObject(arrays.getString(i)).toString(), CloudMagerBean.class);
                            dataList.add(bean);
                        }
                        listener.onDoorkeeperListSuccess(dataList);
                    }  else {
                        listener.onDoorkeeperListError("获取失败!");
                    }
                } catch (JSONException e) {
                    listener.onDoorkeeperListError("数据错误!");
                    LogUtil.i("数据错误==" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i("门卫列表:===onError==" + ex.getMessage() + "==isOnCallback==" + isOnCallback);
                listener.onDoorkeeperListError("获取失败!");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.i("门卫列表:===onCancelled==" + cex.getMessage());
                listener.onDoorkeeperListError("获取失败!");
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
