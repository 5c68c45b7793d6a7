/*
 * Performs the daily sign-in for a user and tells an ICreaditsSignView whether it worked.
 * requestData posts the user id, and the HTTP utility calls back onSuccess or onFailure on this
 * object. Only a returnCode of "OK" counts as success, and no data from the reply is passed on.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsSignView;

import org.json.JSONException;
import org.json.JSONObject;

public class CreaditsSignModel extends TCHttpUtil.TCHttpResponseHandler {

    private static final String TAG = "sjc--------";
    private ICreaditsSignView iCreaditsSignView;

    public CreaditsSignModel(ICreaditsSignView iCreaditsSignView) {
        this.iCreaditsSignView = iCreaditsSignView;
    }

    /**
     * The only field sent is the user id. The reply is handled by this object's callbacks.
     */
    public void requestData(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),"https://api.smartfamily.example:48081/h5Server/v1/Sing/doSign",jsonObject.toString(),this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 签到--"+jsonObject.toString());
            // Any returnCode other than "OK", including an empty one, is reported as a failed
            // sign-in.
            if (TextUtils.equals("OK",jsonObject.getString("returnCode"))) {
                iCreaditsSignView.onSignSuccess();
            } else {
                iCreaditsSignView.onSignError("签到失败!");
            }
        } catch (JSONException e) {
            iCreaditsSignView.onSignError("数据加载异常!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:签到 ---" + error.getMessage());
        iCreaditsSignView.onSignError("网络连接失败!");
    }

}
