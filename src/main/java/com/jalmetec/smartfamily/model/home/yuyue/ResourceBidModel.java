/*
 * Submits a reservation for a resource. requestData puts the bid fields into a JSON body, posts it
 * to resourceBid and maps the returned obj into a single ResourceBidBean for the listener. The
 * time range and the integral code are sent only when non-empty; the other fields are always
 * written. On a non-OK reply, the server's errMessage is passed on when present. Otherwise a fixed
 * booking-failure text is used, and the same text covers parse and transport errors.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ResourceBidBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceBidListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceBidModel extends BaseModel {
    private IResourceBidListener listener;

    public ResourceBidModel(IResourceBidListener listener) {
        this.listener = listener;
    }

    /**
     * The inputs are renamed on the way out: fromSection becomes beginTime, toSection becomes
     * endTime, useTogetherBy becomes reservationUser and slotState becomes status. For example, an
     * empty fromSection and toSection send only resourceId, reservationUser, status,
     * reservationTime and, if given, integralCode. A null passed for an always-written field
     * removes that key, because org.json drops null values.
     */
    public void requestData(String resourceId, String fromSection, String toSection, String useTogetherBy, String slotState, String integralCode, String reservationTime) {
        JSONObject jsonObject = new JSONObject();

        Gson gson = new Gson();

        try {
            jsonObject.put("resourceId", resourceId);
            // Empty and null both skip the key, so the server sees no range bound at all rather
            // than an empty string.
            if (!TextUtils.isEmpty(fromSection)) {
                jsonObject.put("beginTime", fromSection);
            }
            if (!TextUtils.isEmpty(toSection)) {
                jsonObject.put("endTime", toSection);
            }
            jsonObject.put("reservationUser", useTogetherBy);
            jsonObject.put("status", slotState);

            if (!TextUtils.isEmpty(integralCode)) {
                jsonObject.put("integralCode", integralCode);
            }
            jsonObject.put("reservationTime", reservationTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.i("jsonObject===" + jsonObject.toString());


        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://app.example:48081/h5Server/v1/Reservation/resourceBid", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.i("json==" + json);

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String returnCode = jsonObj.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {
                        //数据成功
                        JSONObject obj = jsonObj.getJSONObject("obj");
                        ResourceBidBean resourceBidBean = gson.fromJson(obj.toString(), ResourceBidBean.class);
                        listener.onResourceBidSuccess(resourceBidBean);
                    } else {
                        //数据失败
                        String errMessage = "预订失败!";
                        // isNull covers both a missing key and an explicit null, so only a real
                        // message is forwarded.
                        if (!jsonObj.isNull("errMessage")){
                            errMessage  = jsonObj.getString("errMessage");
                            listener.onResourceBidError(errMessage);
                        }else {
                            listener.onResourceBidError("预订失败!");
                        }
                    }

                } catch (JSONException e) {
                    listener.onResourceBidError("预订失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error==" + error.getMessage());
                // The network error text is not passed to the listener; it gets the same generic
                // failure as a rejected bid.
                listener.onResourceBidError("预订失败!");

            }
        });

    }
}
