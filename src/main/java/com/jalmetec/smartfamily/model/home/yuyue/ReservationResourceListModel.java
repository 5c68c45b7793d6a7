/*
 * Fetches the reservable resources of one type. requestResList sends the tab title as resourceType
 * to queryReservationResourceList and maps obj.list into ReservationResouceBean objects for the
 * listener. Server rejections and parse failures report one fixed load-error message. Transport
 * failures report a separate network-failure message, so the two cases can be told apart by their
 * text.
 */
package com.jalmetec.smartfamily.model.home.yuyue;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationResourceListListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReservationResourceListModel extends BaseModel{
    private IReservationResourceListListener listener;

    public ReservationResourceListModel(IReservationResourceListListener listener) {
        this.listener = listener;
    }

    /**
     * The tab title is passed through unchanged as the resource type filter; a null title drops
     * the key from the body.
     */
    public void requestResList(String tabTitle){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("resourceType",tabTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://app.example:48081/h5Server/v1/Reservation/queryReservationResourceList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.i("json=="+json);

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String returnCode =  jsonObj.getString("returnCode");
                    // Success requires returnCode to be exactly "OK"; a difference in letter case
                    // counts as failure.
                    if (TextUtils.equals("OK",returnCode)){
                        //数据成功
                        JSONObject obj = jsonObj.getJSONObject("obj");
                        List<ReservationResouceBean> list = new ArrayList<>();
                        // A missing obj or list throws and is reported as a load error, so the
                        // listener never sees a partial result.
                        JSONArray jsonArray = obj.getJSONArray("list");
                        // Items keep server order. An empty list array gives an empty list, which
                        // is reported as success.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ReservationResouceBean reservationResouceBean = gson.fromJson(jsonObject1.toString(), ReservationResouceBean.class);
                            list.add(reservationResouceBean);
                        }

                        listener.onReservationResourceListSuccess(list);
                    }else {
                        //数据失败
                        listener.onReservationResourceListError("数据加载错误!");
                    }

                } catch (JSONException e) {
                    LogUtil.i("e==="+e.getMessage());
                    listener.onReservationResourceListError("数据加载错误!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error=="+error.getMessage());
                // This text differs from the parse-error text above, which lets the screen tell
                // network loss apart from bad data.
                listener.onReservationResourceListError("网络连接失败!");
            }
        });
    }
}
