/*
 * Fetches one configuration property by POSTing a small JSON body, and reports the outcome through
 * the StartAmountListener given to the constructor. The moneyType passed to getStartAmount picks
 * both the property name that is sent and how the returned propertyValue becomes a
 * StartAmountBean: 0 reads it as a plain number, and any other value deserializes it as a JSON
 * object with Gson. Each call sends its own request. The result arrives later in the response
 * handler, because getStartAmount returns nothing.
 */
package com.jalmetec.smartfamily.model.home.commodity;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.StartAmountBean;
import com.jalmetec.smartfamily.ilistener.home.StartAmountListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StartAmountModel {
    private static final String TAG = StartAmountModel.class.getSimpleName();
    private Context context;
    private StartAmountListener startAmountListener;

    public StartAmountModel(Context context, StartAmountListener startAmountListener) {
        this.context = context;
        this.startAmountListener = startAmountListener;
    }

    /**
     * 自定义 moneyType : 0：代表起送金额；1：代表商品配送相关配置
     */
    public void getStartAmount(final int moneyType) {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("appId", "001");
            String propertyNameEN = null;
            // Any value other than 0, not only 1, selects the delivery-config property.
            if (moneyType == 0) {
                propertyNameEN = "initialDeliveryAmount";
            } else {
                propertyNameEN = "goodDeliveryConfig";  //get商品配置的信息
            }
            requestData.put("propertyNameEN", propertyNameEN);

            Log.i(TAG, "requestData: " + requestData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is sent even if building the body failed. In that case the body carries only
        // the keys that were added before the exception.
        TCHttpUtil.httpPostJsonString(context,
                "https://config.example:48081/h5Server/v1/config/detail",
                requestData.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int arg0, byte[] arg1) {
                        try {
                            // The response bytes are decoded with the platform default charset
                            // before they are parsed.
                            JSONObject data = new JSONObject(new String(arg1));
                            Log.i(TAG, "MyData: " + data.toString());

                            // When returnCode is not "OK", the error listener method is called, so
                            // the caller still receives a result.
                            if (data.getString("returnCode").equals("OK")) {
                                JSONObject objJson = data.getJSONObject("obj");
                                String value = objJson.getString("propertyValue");
                                StartAmountBean startAmountBean = new StartAmountBean();
                                if (moneyType == 0) {
                                    // Here propertyValue must be numeric text, so "20" gives a
                                    // start amount of 20.0. Double.valueOf throws
                                    // NumberFormatException for other text, and the catch below
                                    // handles only JSONException.
                                    startAmountBean.setStartAmount(Double.valueOf(value));
                                } else {
                                    // For other types, propertyValue is itself JSON text. Parsing
                                    // it first sends non-JSON text to the catch below. Gson then
                                    // builds a fresh bean that replaces the one created above.
                                    JSONObject json = new JSONObject(value);
                                    startAmountBean = new Gson().fromJson(json.toString(), StartAmountBean.class);
                                }
                                // 获取起送金额成功！
                                startAmountListener.getStartAmountSuccess(startAmountBean);
                            } else {
                                // 获取起送金额失败
                                startAmountListener.getStartAmountError("获取起送金额失败");
                            }
                        } catch (JSONException e) {
                            // 获取起送金额解析异常
                            startAmountListener.getStartAmountError("起送金额解析异常");
                            Log.e(TAG, "获取起送金额解析异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int arg0, byte[] arg1, Throwable arg2) {
                        // 网络异常：获取起送金额异常
                        startAmountListener.getStartAmountError("网络异常");
                        Log.e(TAG, "获取起送金额异常：" + arg2.getMessage());
                    }
                });
    }
}
