/*
 * Loads the duty staff for a date range. requestWatchInfo sends the start and end dates to
 * queryReservationDirectorList and maps each element of the top-level obj array into a
 * WatchInfoBean for the listener. Unlike the queries that read obj.list, here obj itself is the
 * array. Every failure, whether a rejected code, malformed JSON or a network error, reports one
 * fixed message.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.WatchInfoBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IWatchInfoListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchInfoModel extends BaseModel{
    private IWatchInfoListener listener;

    public WatchInfoModel(IWatchInfoListener listener) {
        this.listener = listener;
    }

    public void requestWatchInfo(String beginTime, String startDate, String endDate) {
        JSONObject jsonObject = new JSONObject();

        // The body holds only startDate and endDate, under the keys startTime and endTime.
        try {
            jsonObject.put("startTime",startDate);
            jsonObject.put("endTime",endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.i("jsonObject===" + jsonObject.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://app.example:48081/h5Server/v1/Reservation/queryReservationDirectorList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.i("json==" + json);

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    //请求执行结果码
                    String returnCode = jsonObj.getString("returnCode");
                    // The match is exact and tolerates null, but getString above has already
                    // thrown if the code was absent.
                    if (TextUtils.equals("OK", returnCode)) {
                        //数据成功
                        List<WatchInfoBean> watchInfoBeans = new ArrayList<>();
                        // A missing obj, or one that is not an array, throws, so no partial list
                        // is delivered.
                        JSONArray obj = jsonObj.getJSONArray("obj");
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject jsonObject1 = obj.getJSONObject(i);
                            // Each entry is re-serialized and mapped by Gson in order. An empty
                            // array gives an empty list, which is reported as success.
                            WatchInfoBean watchInfoBean = gson.fromJson(jsonObject1.toString(), WatchInfoBean.class);
                            watchInfoBeans.add(watchInfoBean);
                        }

                        listener.onWatchInfoSuccess(watchInfoBeans);
                    } else {
                        //数据失败
                        listener.onWatchInfoError("获取值班人信息失败!");
                    }

                } catch (JSONException e) {

                    listener.onWatchInfoError("获取值班人信息失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error==" + error.getMessage());
                // The message does not distinguish network failures from server errors.
                listener.onWatchInfoError("获取值班人信息失败!");

            }
        });
    }
}
