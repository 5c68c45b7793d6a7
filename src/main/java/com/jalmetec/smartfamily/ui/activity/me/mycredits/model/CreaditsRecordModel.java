/*
 * Requests the user's sign-in record and hands it to an ICreaditsRecordView. requestData posts the
 * user id, and the HTTP utility calls back onSuccess or onFailure on this object. A reply whose
 * "obj" is a JSON object is turned into a CreaditsRecordBean with Gson. Every failure path reports
 * the same message.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.CreaditsRecordBean;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsRecordView;

import org.json.JSONException;
import org.json.JSONObject;

public class CreaditsRecordModel extends TCHttpUtil.TCHttpResponseHandler {

    private static final String TAG = "sjc--------";
    private ICreaditsRecordView iCreaditsRecordView;

    public CreaditsRecordModel(ICreaditsRecordView iCreaditsRecordView) {
        this.iCreaditsRecordView = iCreaditsRecordView;
    }

    /**
     * The body carries only the user id. This object is registered as the response handler.
     */
    public void requestData(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: 签到记录==="+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),"https://api.smartfamily.example:48081/h5Server/v1/Sing/getMySign",jsonObject.toString(),this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 签到记录--"+jsonObject.toString());
            // If returnCode is missing, getString throws, and the catch below reports an error.
            if (TextUtils.equals("OK",jsonObject.getString("returnCode"))) {
                Object obj = jsonObject.get("obj");
                // A null or non-object "obj" counts as a failure even when returnCode is OK.
                if (obj instanceof JSONObject) {
                    // The object is serialised back to a string so that Gson can map its fields
                    // onto the bean.
                    CreaditsRecordBean bean = gson.fromJson(((JSONObject) obj).toString(),CreaditsRecordBean.class);
                    iCreaditsRecordView.OnCreaditsRecordSuccess(bean);
                } else {
                    iCreaditsRecordView.OnCreaditsRecordError("获取签到记录失败!");
                }
            } else {
                iCreaditsRecordView.OnCreaditsRecordError("获取签到记录失败!");
            }
        } catch (JSONException e) {
            iCreaditsRecordView.OnCreaditsRecordError("获取签到记录失败!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:签到记录失败 ---" + error.getMessage());
        iCreaditsRecordView.OnCreaditsRecordError("获取签到记录失败!");
    }

}
