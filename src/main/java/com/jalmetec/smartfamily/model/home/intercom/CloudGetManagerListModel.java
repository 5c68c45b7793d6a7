/*
 * Requests the administrator list for a community and delivers the entries as CloudMagerBean
 * objects to the listener passed to the constructor. getList first validates its string arguments
 * and the user name of the current login. It then POSTs a JSON object wrapped in a single form
 * field, with system and sid headers, asynchronously through xUtils. The callback decodes the
 * reply with the gson instance from BaseModel. Every result reaches the caller through the
 * listener, since getList returns nothing.
 */
package com.jalmetec.smartfamily.model.home.intercom;

import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetManagerListListener;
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
 * 获取管理员列表
 */
public class CloudGetManagerListModel extends BaseModel {

    private ICloudGetManagerListListener listener;

    public CloudGetManagerListModel(ICloudGetManagerListListener listener) {
        super();
        this.listener = listener;
    }


    public void getList(String communityId, String companyCode, int areaId, String appBindId) {
        String appUserId = LoginUserManager.getInstance().getUsername();
        // The empty-value check covers the three string arguments and the login user name, but not
        // areaId. On failure it reports at once on the calling thread, without sending a request.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(appBindId) || TextUtils.isEmpty(appUserId)) {
            listener.onManagerListError("数据错误!");
            return;
        }
        RequestParams params = new RequestParams("https://manager.example/community.manage-app/communityClient/app/adminListExt");
        String sid = LoginUserManager.getInstance().getSid();
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid",sid);
        JSONObject jsonObject = new JSONObject();
        try {
            // Integer.parseInt requires communityId and appBindId to be decimal integers. A
            // NumberFormatException is not caught by the JSONException handler and leaves this
            // method.
            jsonObject.put("communityId", Integer.parseInt(communityId));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("areaId",areaId);
            jsonObject.put("appBindId",  Integer.parseInt(appBindId));
            jsonObject.put("appuserid", appUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object becomes the value of the params form field.
        params.addBodyParameter("params", jsonObject.toString());
        LogUtil.i("jsonObject===" + jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("管理员列表:" + result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.getBoolean("success")) {
                        List<CloudMagerBean> dataList = new ArrayList<>();
                        // Reading busObject as a string and reparsing it accepts both a nested
                        // array and an array serialized inside a string.
                        JSONArray arrays = new JSONArray(jsonObj.getString("busObject"));
                        for (int i = 0; i < arrays.length(); i++) {
                            // Each element is turned back into a JSON string before Gson maps it
                            // onto a CloudMagerBean. An empty array still produces a success call
                            // with an empty list.
                            CloudMagerBean bean = gson.fromJson(new JSONObject(arrays.getString(i)).toString(), CloudMagerBean.class);
                            dataList.add(bean);
                        }
                        listener.onManagerListSuccess(dataList);
                    }  else {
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
