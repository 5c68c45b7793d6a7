/*
 * Fetches the user's current credit total and passes it to an IGetMyIntegralView as a string.
 * requestData posts the user id, and the HTTP utility calls back onSuccess or onFailure on this
 * object. The value is taken from obj.codeNum and delivered only when it is non-empty. Every
 * failure path reports the same message.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.IGetMyIntegralView;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMyIntegralModel extends TCHttpUtil.TCHttpResponseHandler {

    private static final String TAG = "sjc--------";
    private IGetMyIntegralView iGetMyIntegralView;

    public GetMyIntegralModel(IGetMyIntegralView iGetMyIntegralView) {
        this.iGetMyIntegralView = iGetMyIntegralView;
    }

    /**
     * The body holds only the user id. The reply returns to this object's onSuccess or onFailure.
     */
    public void requestData(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: 获取个人能豆=="+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),"https://api.smartfamily.example:48081/h5Server/v1/Integral/getMyIntegral",jsonObject.toString(),this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 获取个人能豆--"+jsonObject.toString());
            if (TextUtils.equals("OK",jsonObject.getString("returnCode"))) {
                // A missing "obj" or "codeNum" throws JSONException, and the catch below turns it
                // into an error callback.
                String codeNum = jsonObject.getJSONObject("obj").getString("codeNum");
                // An empty codeNum is treated as a failure rather than being passed on, so the
                // view only ever receives a non-empty value.
                if (!TextUtils.isEmpty(codeNum)) {
                    iGetMyIntegralView.OnGetMyIntegralSuccess(codeNum);
                } else {
                    iGetMyIntegralView.OnGetMyIntegralError("获取个人能豆失败!");
                }
            } else {
                iGetMyIntegralView.OnGetMyIntegralError("获取个人能豆失败!");
            }
        } catch (JSONException e) {
            iGetMyIntegralView.OnGetMyIntegralError("获取个人能豆失败!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:获取个人能豆 ---" + error.getMessage());
        iGetMyIntegralView.OnGetMyIntegralError("获取个人能豆失败!");
    }

}
