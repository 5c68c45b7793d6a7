/*
 * Asks the server whether an order can be refunded and hands the answer to an IIsCanRefundView.
 * requestData posts the user id and order number as JSON with this object as the response handler.
 * When the reply arrives, onSuccess or onFailure turns it into one call on the view.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.model;

import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.me.allindent.i.IIsCanRefundView;

import org.json.JSONException;
import org.json.JSONObject;

public class IsCanRefundModel extends TCHttpUtil.TCHttpResponseHandler {
    private static final String TAG = "sjc--------";
    private IIsCanRefundView iIsCanRefundView;

    public IsCanRefundModel(IIsCanRefundView iIsCanRefundView) {
        this.iIsCanRefundView = iIsCanRefundView;
    }

    public void requestData(String userId, String orderNumber) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: " + json.toString());
        String path = "https://h5.server.example:48081/h5Server/v1/Integral/isrefund";
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), path, json.toString(), this);
    }

    @Override
    public void onSuccess(int i, byte[] bytes) {
        String result = new String(bytes);
        try {
            JSONObject json = new JSONObject(result);
            Log.i(TAG, "onSuccess: 是否可以退款--" + json.toString());
            String returnCode = json.getString("returnCode");
            // Only returnCode OK counts as success. The obj field is passed on as a raw string,
            // and a missing obj throws into the catch below.
            if (TextUtils.equals("OK", returnCode)) {
                String isCanRefund = json.getString("obj");
                iIsCanRefundView.onIsCanRefundSuccess(isCanRefund);
            } else {
                iIsCanRefundView.onIsCanRefundError("获取数据失败!");
            }
        } catch (JSONException e) {
            iIsCanRefundView.onIsCanRefundError("数据加载异常!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, byte[] bytes, Throwable throwable) {
        Log.i(TAG, "onFailure:是否可以退款 ---" + throwable.getMessage());
        iIsCanRefundView.onIsCanRefundError("网络连接失败!");
    }
}
