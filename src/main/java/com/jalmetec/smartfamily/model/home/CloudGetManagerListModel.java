/*
 * Fetches a community's administrator list from a cloud service through xUtils and passes
 * CloudMagerBean objects to the listener. getList validates its inputs and the logged-in username
 * first. It then posts a params form field holding a JSON object, with a fixed system header and
 * the session sid. A reply is used only when success is true and busObject parses as a JSON array.
 * Every other outcome becomes an error message for the listener.
 */
package com.jalmetec.smartfamily.model.home;

import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ilistener.common.BaseModel;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetManagerListListener;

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
 * 获取管理员列表
 */
public class CloudGetManagerListModel extends BaseModel {
    /**
     * Receives the list and all error messages, so it must be set before getList is called.
     */
    private ICloudGetManagerListListener listener;

    public CloudGetManagerListModel(ICloudGetManagerListListener listener) {
        this.listener = listener;
    }

    public void getList(String communityId, String companyCode, int areaId, String appBindId) {
        String username = LoginUserManager.getInstance().getUsername();

        // A missing community, company code, bind ID or username reports the data-error text and
        // returns before any request is built.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(appBindId) || TextUtils.isEmpty(username)) {
            listener.onManagerListError("数据错误!");
            return;
        }

        RequestParams requestParams = new RequestParams("https://manager.community-cloud.example/community.manage-app/communityClient/app/adminListExt");
        // The session sid comes from LoginUserManager and is sent unchecked.
        String sid = LoginUserManager.getInstance().getSid();

        requestParams.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        requestParams.addHeader("sid", sid);
        JSONObject jsonObject = new JSONObject();
        try {
            // Both IDs are sent as JSON numbers, so they must be decimal integer strings. parseInt
            // throws NumberFormatException for text such as "12a", and this catch does not handle
            // it.
            jsonObject.put("communityId", Integer.parseInt(communityId));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("areaId", areaId);
            jsonObject.put("appBindId", Integer.parseInt(appBindId));
            jsonObject.put("appuserid", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is carried as a single form parameter named params.
        requestParams.addBodyParameter("params", jsonObject.toString());
        LogUtil.i("jsonObject===" + jsonObject.toString());
        x.http().request(HttpMethod.POST, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("管理员列表:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("success")) {
                        List<CloudMagerBean> list = new ArrayList<>();
                        // Reading busObject as a string and reparsing it accepts either a real
                        // array or an array encoded as text.
                        String busObject = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is turned into a JSONObject and back to a string for
                            // Gson. An element that is not an object raises JSONException and ends
                            // in the data-error callback.
                            list.add(gson.fromJson(new JSONObject(jsonArray.getString(i)).toString(), CloudMagerBean.class));
                        }
                        listener.onManagerListSuccess(list);
                    } else {
                        // This failure text ends with an exclamation mark.
                        listener.onManagerListError("获取失败!");
                    }
                } catch (JSONException e) {
                    listener.onManagerListError("数据错误!");
                    LogUtil.i("数据错误==" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i("管理员列表:===onError==" + ex.getMessage() + "==isOnCallback==" + isOnCallback);
                // Unlike the success-false branch, this message and the cancellation message have
                // no trailing exclamation mark, so listeners that compare strings will see both
                // variants.
                listener.onManagerListError("获取失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.i("管理员列表:===onCancelled==" + cex.getMessage());
                listener.onManagerListError("获取失败");
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
