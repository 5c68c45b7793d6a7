/*
 * Sends one credit-calculation request built from the caller's values and tells an
 * IShareGetCreditsView whether the server accepted it. requestData packs five values into a JSON
 * body and posts it, and the HTTP utility calls back onSuccess or onFailure on this object. Only
 * returnCode "OK" counts as success. A rejected reply and an unparsable one report the same
 * message, while a network failure reports a different one.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.IShareGetCreditsView;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareGetCreditsModle extends TCHttpUtil.TCHttpResponseHandler {

    private static final String TAG = "sjc--------";
    private IShareGetCreditsView iShareGetCreditsView;

    public ShareGetCreditsModle(IShareGetCreditsView iShareGetCreditsView) {
        this.iShareGetCreditsView = iShareGetCreditsView;
    }

    /**
     * All five arguments are sent exactly as given, without any checks. A null String argument is
     * left out of the body, because JSONObject.put with a null value removes that key.
     */
    public void requestData(String userId,int exp,String ditch,String orderNumber,String codeNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("exp",exp);
            jsonObject.put("ditch",ditch);
            jsonObject.put("orderNumber",orderNumber);
            jsonObject.put("codeNum",codeNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: 能豆接口=="+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),"https://api.smartfamily.example:48081/h5Server/v1/Integral/normalIntegralCalc",jsonObject.toString(),this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 能豆接口--"+jsonObject.toString());
            // The reply is only inspected for returnCode, and nothing else in it reaches the view.
            if (TextUtils.equals("OK",jsonObject.getString("returnCode"))) {
                iShareGetCreditsView.onShareGetCreditsSuccess();
            } else {
                iShareGetCreditsView.onShareGetCreditsError("数据加载异常!");
            }
        } catch (JSONException e) {
            iShareGetCreditsView.onShareGetCreditsError("数据加载异常!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:能豆接口 ---" + error.getMessage());
        iShareGetCreditsView.onShareGetCreditsError("网路连接失败!");
    }

}
