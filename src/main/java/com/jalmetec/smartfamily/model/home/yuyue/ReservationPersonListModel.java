/*
 * Queries the reservation records of one resource for one day. requestInfoList builds a body with
 * the resource id, the query day and, when given, a reservation user. It posts this to
 * queryReservationRecordList and hands the parsed records to the listener. On "OK" the records are
 * read from obj.list and mapped one by one to ReservationPersonBean. Every failure path, including
 * transport errors, reports the same fixed message.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ReservationPersonBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationPersonListListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReservationPersonListModel extends BaseModel {
    private IReservationPersonListListener listener;

    public ReservationPersonListModel(IReservationPersonListListener listener) {
        this.listener = listener;
    }

    /**
     * fromTime is sent under the key queryDay. reservationUser narrows the query only when
     * non-empty, so null or "" leaves the key out entirely.
     */
    public void requestInfoList(String id, String fromTime, String reservationUser) {
        JSONObject jsonObject = new JSONObject();

        // put declares JSONException, so the calls need this try even though only string values
        // are written here.
        try {
            jsonObject.put("resourceId",id);
            jsonObject.put("queryDay",fromTime);
            if (!TextUtils.isEmpty(reservationUser)){
                jsonObject.put("reservationUser",reservationUser);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("jsonObject=="+jsonObject.toString());


        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://app.example:48081/h5Server/v1/Reservation/queryReservationRecordList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.i("json=="+json);

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String returnCode =  jsonObj.getString("returnCode");
                    // TextUtils.equals tolerates null, but getString has already thrown if
                    // returnCode was missing.
                    if (TextUtils.equals("OK",returnCode)){
                        //数据成功
                        JSONObject obj = jsonObj.getJSONObject("obj");
                        List<ReservationPersonBean> list = new ArrayList<>();
                        // Both obj and its list array are required. If either is absent or of the
                        // wrong type, a JSONException sends control to the error callback instead
                        // of reporting a partial list.
                        JSONArray jsonArray = obj.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Each record is re-serialized and mapped by Gson in server order. An
                            // empty array yields an empty list, which is reported as success.
                            ReservationPersonBean reservationPersonBean = gson.fromJson(jsonObject1.toString(), ReservationPersonBean.class);
                            list.add(reservationPersonBean);
                        }

                        listener.onReservationPersonListSuccess(list);
                    }else {
                        //数据失败
                        listener.onReservationPersonListError("获取预订信息失败!");
                    }

                } catch (JSONException e) {
                    LogUtil.i("e==="+e.getMessage());
                    listener.onReservationPersonListError("获取预订信息失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error=="+error.getMessage());
                listener.onReservationPersonListError("获取预订信息失败!");
            }
        });
    }
}
