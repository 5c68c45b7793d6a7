/*
 * Cancels a reservation record. requestData posts the record id together with status "0" to
 * updateReservationRecordStatus. The listener learns only whether the server answered "OK".
 * Nothing in the response beyond returnCode is read, and every failure path reports the same
 * cancel-failed message.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceCancelListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceCancelModel extends BaseModel {
    private IResourceCancelListener listener;

    public ResourceCancelModel(IResourceCancelListener listener) {
        this.listener = listener;
    }

    /**
     * The id is written as a JSON number and status is always the string "0", so this call can
     * only move a record to that one status.
     */
    public void requestData(int id) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", id);
            jsonObject.put("status", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.i("jsonObject===" + jsonObject.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://app.example:48081/h5Server/v1/Reservation/updateReservationRecordStatus", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.i("json==" + json);

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String returnCode = jsonObj.getString("returnCode");
                    // Only the code decides the outcome; any other data or message in the reply is
                    // ignored.
                    if (TextUtils.equals("OK", returnCode)) {
                        //数据成功
                        listener.onResourceCancelSuccess();
                    } else {
                        //数据失败
                        listener.onResourceCancelError("取消失败!");
                    }

                } catch (JSONException e) {
                    // Malformed replies and a missing returnCode end here with the same text as a
                    // server rejection.
                    listener.onResourceCancelError("取消失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error==" + error.getMessage());
                listener.onResourceCancelError("取消失败!");
            }
        });
    }
}
