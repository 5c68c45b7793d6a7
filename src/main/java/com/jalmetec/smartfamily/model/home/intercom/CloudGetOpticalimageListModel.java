/*
 * Requests the video unit list for a community and passes the resulting CloudMagerBean list to the
 * listener held from construction. getList rejects empty input before any network work. It then
 * posts the query as a JSON string inside one form field, with system and sid headers, using
 * xUtils asynchronously. In the response callback the busObject array is read and each element is
 * converted with the gson instance from BaseModel. Outcomes reach the caller only through the
 * listener's success and error methods.
 */
package com.jalmetec.smartfamily.model.home.intercom;

import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetOpticalimageListListener;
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
 * 获取视像列表
 */
public class CloudGetOpticalimageListModel extends BaseModel {

    private ICloudGetOpticalimageListListener listener;

    public CloudGetOpticalimageListModel(ICloudGetOpticalimageListListener listener) {
        super();
        this.listener = listener;
    }


    public void getList(String communityId, String companyCode, int areaId, String appBindId) {
        String appUserId = LoginUserManager.getInstance().getUsername();
        // areaId is an int and is not validated. When a string value is empty, the error method is
        // called directly on the caller's thread and nothing is sent.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(appBindId) || TextUtils.isEmpty(appUserId)) {
            listener.onOpticalimageListError("数据错误!");
            return;
        }
        RequestParams params = new RequestParams("https://manager.example/community.manage-app/communityClient/app/unitVideoListExt");
        String sid = LoginUserManager.getInstance().getSid();
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid",sid);
        JSONObject jsonObject = new JSONObject();
        try {
            // communityId and appBindId are converted with Integer.parseInt. Non-numeric text
            // throws NumberFormatException, which the JSONException catch does not handle.
            jsonObject.put("communityId", Integer.parseInt(communityId));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("areaId",areaId);
            jsonObject.put("appBindId",  Integer.parseInt(appBindId));
            jsonObject.put("appuserid", appUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body holds one parameter, params, whose value is the JSON text built above.
        params.addBodyParameter("params", jsonObject.toString());
        LogUtil.i("jsonObject===" + jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("视像列表:" + result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // A missing or non-boolean success field makes getBoolean throw JSONException,
                    // and the reply is reported as a data error.
                    if (jsonObj.getBoolean("success")) {
                        List<CloudMagerBean> dataList = new ArrayList<>();
                        // busObject is fetched as a string and then parsed, so either a nested
                        // array or a string containing an array is accepted.
                        JSONArray arrays = new JSONArray(jsonObj.getString("busObject"));
                        for (int i = 0; i < arrays.length(); i++) {
                            CloudMagerBean bean = gson.fromJson(new JSONObject(arrays.getString(i)).toString(), CloudMagerBean.class);
                            dataList.add(bean);
                        }
                        listener.onOpticalimageListSuccess(dataList);
                    }  else {
                        listener.onOpticalimageListError("获取失败!");
                    }
                } catch (JSONException e) {
                    listener.onOpticalimageListError("数据错误!");
                    LogUtil.i("数据错误==" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i("视像列表:===onError==" + ex.getMessage() + "==isOnCallback==" + isOnCallback);
                listener.onOpticalimageListError("获取失败!");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.i("视像列表:===onCancelled==" + cex.getMessage());
                listener.onOpticalimageListError("获取失败!");
            }

            // onFinished runs after every outcome and does nothing here, because each branch above
            // already notifies the listener.
            @Override
            public void onFinished() {
            }
        });
    }
}
