/*
 * Checks whether a resource can be booked at a given time. requestData posts resourceId and
 * reservationTime to ifBid and passes the server's obj value to the listener as a string. A
 * missing or null obj counts as failure even when returnCode is "OK". Every failure path reports
 * the same query-failed text.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceIfBidListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceIfBidModel extends BaseModel {
    private IResourceIfBidListener listener;

    public ResourceIfBidModel(IResourceIfBidListener listener) {
        this.listener = listener;
    }

    public void requestData(String resourceId, String reservationTime, final String IntegralCode){
        JSONObject jsonObject = new JSONObject();

        // Both values are sent as given; a null one drops its key from the body.
        try {
            jsonObject.put("resourceId",resourceId);
            jsonObject.put("reservationTime",reservationTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.i("jsonObject==="+jsonObject.toString());
        
        
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://app.example:48081/h5Server/v1/Reservation/ifBid", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.i("json=="+json);

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String returnCode =  jsonObj.getString("returnCode");
                    if (TextUtils.equals("OK",returnCode)){
                        //数据成功
                        if (!jsonObj.isNull("obj")) {
                            // getString coerces a boolean or a number to text, so an obj of true
                            // reaches the listener as "true".
                            String hasIntegral = jsonObj.getString("obj");
                            listener.onResourceIfBidSuccess(hasIntegral);
                        }else {
                            //数据失败
                            listener.onResourceIfBidError("查询失败!");
                        }
                    }else {
                        //数据失败
                        listener.onResourceIfBidError("查询失败!");
                    }

                } catch (JSONException e) {
                    // Parse errors and a missing returnCode share the query-failed text with
                    // server rejections.
                    listener.onResourceIfBidError("查询失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error=="+error.getMessage());
                listener.onResourceIfBidError("查询失败!");
            }
        });


    }
}
