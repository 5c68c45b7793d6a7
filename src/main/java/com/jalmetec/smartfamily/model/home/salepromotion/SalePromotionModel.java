/*
 * Fetches the home page activity list. getSalePromotionData posts an empty JSON object to the
 * getHomeActivity endpoint, and the response handler reports the outcome to the listener given at
 * construction. When returnCode is "OK", each element of the "obj" array becomes a
 * SalePromotionBean and the whole list is delivered. Any other code, a parse error or a transport
 * failure ends in a failure callback with a message. The stored context is used only to issue the
 * request.
 */
package com.jalmetec.smartfamily.model.home.salepromotion;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.SalePromotionBean;
import com.jalmetec.smartfamily.ilistener.home.salepromotion.SalePromotionListListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalePromotionModel  extends BaseModel{
    public static final String TAG = "SalePromotionModel";
    /**
     * Receives either the parsed list or an error string for each call to getSalePromotionData.
     */
    private SalePromotionListListener salePromotionListListener;
    private Context context;

    public SalePromotionModel(Context context, SalePromotionListListener salePromotionListListener) {
        this.salePromotionListListener = salePromotionListListener;
        this.context = context;
    }

    //http获取活动列表数据

    public void getSalePromotionData() {
        // The endpoint takes no parameters, so the body sent is the serialized empty object "{}".
        JSONObject authrequestjson = new JSONObject();
        String authjsonString = authrequestjson.toString();

        TCHttpUtil.httpPostJsonString(context, "https://app.example:48081/h5Server/v1/home/getHomeActivity", authjsonString, new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject response_Data = new JSONObject(new String(responseBody));
                    Log.i(TAG, "response_Data: "+response_Data.toString());
                    //返回请求执行结果码
                    String returnCode = response_Data.getString("returnCode");
                    // getString throws if returnCode is absent, so that case goes to the catch
                    // below rather than to this branch.
                    if (returnCode.equals("OK")){
                        //获取返回值obj
                        JSONArray obj = response_Data.getJSONArray("obj");
                        Log.i(TAG, "obj: "+obj);
                        //gson解析
                        Gson gson = new Gson();
                        ArrayList<SalePromotionBean> salePromotionList = new ArrayList<>();

                        // Each element is converted on its own: it is re-serialized and the text
                        // is handed to Gson. An array of three activities gives a list of three
                        // beans in server order. An empty array gives an empty list, which is
                        // still reported as success.
                        for (int i = 0; i < obj.length(); i++) {
                            SalePromotionBean salePromotion = gson.fromJson(obj.get(i).toString(), SalePromotionBean.class);
                            salePromotionList.add(salePromotion);
                        }
                        //数据请求成功回调
                        salePromotionListListener.getSalePromotionListSuccess(salePromotionList);
                    }else{
                        // If errMessage is missing, getString throws and the catch reports the
                        // exception text instead. An empty message is passed on without being
                        // logged.
                        String errMessage = response_Data.getString("errMessage");
                        if (!TextUtils.isEmpty(errMessage)){
                            Log.i(TAG, "errMessage: "+response_Data.getString("errMessage"));
                        }
                        salePromotionListListener.getSalePromotionListFailure(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    salePromotionListListener.getSalePromotionListFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "onFailure: "+error.getMessage());
                // Transport errors are reported with a fixed Chinese network-failure message; the
                // status code and the body are not inspected.
                salePromotionListListener.getSalePromotionListFailure("网络连接失败");
            }
        });
    }
}
