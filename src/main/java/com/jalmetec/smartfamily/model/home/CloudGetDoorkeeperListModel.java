/*
 * Fetches a community's gatekeeper list from a cloud service through xUtils and delivers
 * CloudMagerBean objects to the listener. getList first validates its inputs and the logged-in
 * username. It then posts a form field named params that holds a JSON object, along with a fixed
 * system header and the session sid from LoginUserManager. A response counts as good only when
 * success is true and busObject parses as a JSON array. Otherwise the listener receives an error
 * message.
 */
package com.jalmetec.smartfamily.model.home;

import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ilistener.common.BaseModel;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetDoorkeeperListListener;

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
    /**
     * Receives both the list and every error message, so it must be non-null before getList runs.
     */
    private ICloudGetDoorkeeperListListener listener;

    public CloudGetDoorkeeperListModel(ICloudGetDoorkeeperListListener listener) {
        this.listener = listener;
    }

    public void getList(String communityId, String companyCode, int areaId, String appBindId) {
        String username = LoginUserManager.getInstance().getUsername();

        // Null or empty inputs, or no logged-in username, fail at once with the data-error message
        // and send no request.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(appBindId) || TextUtils.isEmpty(username)) {
            listener.onDoorkeeperListError("数据错误!");
            return;
        }

        RequestParams requestParams = new RequestParams("https://manager.community-cloud.example/community.manage-app/communityClient/app/doorKeeperListExt");
        // sid is not checked here and is sent as fetched.
        String sid = LoginUserManager.getInstance().getSid();

        requestParams.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        requestParams.addHeader("sid", sid);
        JSONObject jsonObject = new JSONObject();
        try {
            // communityId and appBindId are sent as numbers, so they must be decimal integer
            // strings such as "102". For other input, parseInt throws NumberFormatException, which
            // this catch does not cover.
            jsonObject.put("communityId", Integer.parseInt(communityId));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("areaId", areaId);
            jsonObject.put("appBindId", Integer.parseInt(appBindId));
            jsonObject.put("appuserid", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes out as the text of one form body parameter, not as a raw JSON body.
        requestParams.addBodyParameter("params", jsonObject.toString());
        LogUtil.i("jsonObject===" + jsonObject.toString());
        x.http().request(HttpMethod.POST, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("门卫列表:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("success")) {
                        List<CloudMagerBean> list = new ArrayList<>();
                        // busObject is read as a string and then parsed again, so it is accepted
                        // whether the server sends an array or text holding an array.
                        String busObject = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is read as a string, parsed into a JSONObject and
                            // turned back into text before Gson maps it. An element that is not an
                            // object throws JSONException.
                            list.add(gson.fromJson(new JSONObject(jsonArray.getString(i)).toString(), CloudMagerBean.class));
                        }
                        listener.onDoorkeeperListSuccess(list);
                    } else {
                        // When success is false, a generic fetch-failure message is reported, and
                        // no message from the server is read.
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
                // Request errors and cancellation below share the same fetch-failure message as
                // success being false.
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
