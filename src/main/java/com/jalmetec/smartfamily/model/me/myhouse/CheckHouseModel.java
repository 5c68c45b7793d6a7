/*
 * Sends a house owner's audit decision to the backend and reports the outcome through
 * ICheckHouseListener. check builds a JSON body from the request id, the chosen status and the
 * current user as auditor, then posts it and turns the reply into a single success or error
 * callback.
 */
package com.jalmetec.smartfamily.model.me.myhouse;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ilistener.me.myhouse.ICheckHouseListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName CheckHouseModel
 * @Description 房主审核 业务类
 */

public class CheckHouseModel extends BaseModel {
    private ICheckHouseListener listener;

    public CheckHouseModel(ICheckHouseListener listener) {
        this.listener = listener;
    }

    public void check(String id, String auditStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("auditStatus", auditStatus);
            // The auditor is the logged-in user's id from shared preferences, so callers only
            // supply the request id and the status.
            jsonObject.put("auditor", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.smarthome-service.example:48081/h5Server/v1/User/userAuditByOwner", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String check = new String(responseBody);
                LogUtil.d("check=json==" + check);
                try {
                    JSONObject jsonObj = new JSONObject(check);
                    String returnCode = jsonObj.getString("returnCode");
                    // Only a returnCode of exactly "OK" counts as success, and any other value
                    // gives the audit-failed message. A body that is not JSON, or one with no
                    // returnCode, throws JSONException and is reported with the data-loading
                    // message instead.
                    if (TextUtils.equals("OK", returnCode)) {
                        listener.onCheckHouseSuccess();
                    } else {
                        listener.onCheckHouseError("审核失败!");
                    }
                } catch (JSONException e) {
                    listener.onCheckHouseError("数据加载错误!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // Transport failures log the error text and pass a fixed network-failure message
                // on, without using statusCode or the body.
                LogUtil.d("error==" + error.getMessage());
                listener.onCheckHouseError("网络连接失败...");
            }
        });
    }

}
