/*
 * Shopping cart and ordering requests that POST JSON to a shop server and turn each reply into
 * calls on the one listener supplied at construction. Every reply is judged by its returnCode:
 * "OK" leads to a typed success callback, usually built with Gson, while other codes and HTTP
 * failures mostly go to the shared getShoppingCartFailure callback. submitOrder chains into
 * calculateNengDouAward, so a placed order reaches onSubmitOrderSuccess only after the award
 * request has finished, and only if that reply parses or the transport fails. Replies that cannot
 * be parsed generally end with a printed stack trace and no callback.
 */
package com.jalmetec.smartfamily.model.commodity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.CommodityMoneyBean;
import com.jalmetec.smartfamily.bean.ExceptionGoods;
import com.jalmetec.smartfamily.bean.OrderDetailRVItemBean;
import com.jalmetec.smartfamily.ilistener.commodity.ShoppingCartListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartModel extends BaseModel {

    public static final String TAG = "ShoppingCartModel";

    /**
     * Receives every success and failure from all four requests; errors from any request share
     * getShoppingCartFailure, so the caller cannot tell them apart by that callback alone.
     */
    private ShoppingCartListener shoppingCartListener;
    /**
     * Passed to each TCHttpUtil call.
     */
    private Context context;

    public ShoppingCartModel(Context context, ShoppingCartListener shoppingCartListener) {
        this.shoppingCartListener = shoppingCartListener;
        this.context = context;
    }

    /**
     * 获取购物车商品数据
     */
    public void getShoppingCartData() {
        // Body is {"userId": stored access user id}; if put throws, the exception is only printed
        // and the request goes out without the field.
        JSONObject jsonObject = new JSONObject();// 创建json对象

        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            Log.i(TAG, "requestData: jsonObjectOrderDetailData--" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(context, "https://shop.example:48081/h5Server/v1/Shop/getShoppingCarts", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] content) {
                try {
                    JSONObject response_Data = new JSONObject(new String(content));

                    Log.i(TAG, "response_Data: " + response_Data.toString());
                    // getString throws when returnCode is missing, and the catch below only prints
                    // the trace, so the listener gets no callback in that case.
                    if ("OK".equals(response_Data.getString("returnCode"))) {
                        JSONArray obj = response_Data.getJSONArray("obj");
                        Log.i(TAG, "obj: " + obj);
                        Gson gson = new Gson();
                        // Stays null when no entry is marked invalid; if several are, the last one
                        // seen wins.
                        OrderDetailRVItemBean spTitleInvalidBean = null;
                        ArrayList<OrderDetailRVItemBean> shoppingCartListBean = new ArrayList<OrderDetailRVItemBean>();
                        for (int i = 0; i < obj.length(); i++) {

                            OrderDetailRVItemBean spTitleAndDataBean = gson.fromJson(obj.get(i).toString(), OrderDetailRVItemBean.class);
                            // An entry whose merchantId is "invalid" is kept apart from the
                            // merchant groups, and all others keep their server order; for
                            // example, entries with merchantIds A, invalid, B give the list [A, B]
                            // plus the invalid entry on its own.
                            if ("invalid".equals(spTitleAndDataBean.getMerchantId())) {
                                spTitleInvalidBean = spTitleAndDataBean;
                            } else {
                                shoppingCartListBean.add(spTitleAndDataBean);
                            }


                        }
                        shoppingCartListener.getShoppingCartListSuccess(shoppingCartListBean, spTitleInvalidBean);
                    } else {
                        String errMessage = response_Data.getString("errMessage");

                        // An empty errMessage produces no callback at all.
                        if (!TextUtils.isEmpty(errMessage)) {
                            Log.i(TAG, "errMessage: " + response_Data.getString("errMessage"));
                            shoppingCartListener.getShoppingCartFailure(errMessage);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] headers, Throwable throwable) {
                Log.i(TAG, "onFailure: " + throwable.getMessage());
                // Transport failures report a fixed message rather than any server errMessage.
                shoppingCartListener.getShoppingCartFailure("网络连接失败");
            }
        });
    }

    /**
     * 计算金额
     */
    public void calculateAmount(JSONObject jsonObject) {

        // The caller builds the whole request body; it is sent unchanged, and failures share the
        // cart fetch's failure callback.
        TCHttpUtil.httpPostJsonString(context, "https://shop.example:48081/h5Server/v1/Order/calculateAmount", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] content) {
                try {
                    JSONObject response_Data = new JSONObject(new String(content));

                    Log.i(TAG, "response_Data: " + response_Data.toString());
                    if ("OK".equals(response_Data.getString("returnCode"))) {
                        // obj must be a JSON object here; an array or a missing obj throws
                        // JSONException and ends with no callback.
                        JSONObject obj = response_Data.getJSONObject("obj");
                        Log.i(TAG, "obj---: " + obj);
                        Gson gson = new Gson();
                        CommodityMoneyBean commodityMoneyBean = gson.fromJson(obj.toString(), CommodityMoneyBean.class);
                        shoppingCartListener.getCommodityMoneySuccess(commodityMoneyBean);
                    } else {
                        String errMessage = response_Data.getString("errMessage");

                        if (!TextUtils.isEmpty(errMessage)) {
                            Log.i(TAG, "errMessage: " + response_Data.getString("errMessage"));
                            shoppingCartListener.getShoppingCartFailure(errMessage);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] headers, Throwable throwable) {
                Log.i(TAG, "onFailure: " + throwable.getMessage());
                shoppingCartListener.getShoppingCartFailure("网络连接失败");
            }
        });
    }

    /*
     *确认收货后奖励能豆数
     */
    public void calculateNengDouAward(String orderNumber, String payAmount) {
        // payAmount is not sent to the server; it is only carried through to onSubmitOrderSuccess.
        JSONObject jsonObject2 = new JSONObject();// 创建json对象

        try {
            jsonObject2.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject2.put("orderNumber", orderNumber);
            Log.i(TAG, "requestData: jsonObject--" + jsonObject2.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(context, "https://shop.example:48081/h5Server/v1/Order/recNd", jsonObject2.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] content) {
                try {
                    JSONObject response_Data = new JSONObject(new String(content));

                    Log.i(TAG, "response_Data: " + response_Data.toString());
                    if ("OK".equals(response_Data.getString("returnCode"))) {
                        // getInt throws if obj is absent or not numeric, which skips both the
                        // award callback and the order success call below.
                        int obj = response_Data.getInt("obj");
                        Log.i(TAG, "确认收货后奖励能豆数---: " + obj);
                        shoppingCartListener.getNengdouAward(obj);
                    } else {
                        String errMessage = response_Data.getString("errMessage");

                        if (!TextUtils.isEmpty(errMessage)) {
                            Log.i(TAG, "errMessage: " + response_Data.getString("errMessage"));
                            shoppingCartListener.getShoppingCartFailure(errMessage);
                        }
                    }
                    // Runs after either branch, so the listener sees the award or the failure
                    // first and order success second.
                    shoppingCartListener.onSubmitOrderSuccess(orderNumber, payAmount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] headers, Throwable throwable) {
                Log.i(TAG, "onFailure: " + throwable.getMessage());
                // On transport failure, order success is still reported after the failure message.
                shoppingCartListener.getShoppingCartFailure("网络连接失败");
                shoppingCartListener.onSubmitOrderSuccess(orderNumber, payAmount);
            }
        });
    }

    /**
     * 提交订单
     */
    public void submitOrder(final JSONObject jsonObject) {
        Log.i(TAG, "提交订单jsonObject: " + jsonObject.toString());
        // Uses the helper variant that hands the reply over already parsed as a JSONObject, with a
        // string message on failure.
        TCHttpUtil.httpPostJsonStringjson(context, "https://shop.example:48081/h5Server/v1/Order/placeAnOrder", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                // optString yields an empty string when returnCode is absent, which falls through
                // to the last branch.
                String returnCode = jsonObject.optString("returnCode");
                if (TextUtils.equals("OK", returnCode)) {
                    try {
                        Object obj1 = jsonObject.get("obj");
                        // An "OK" reply whose obj is not an object produces no callback.
                        if (obj1 instanceof JSONObject) {
                            JSONObject obj = (JSONObject) obj1;
                            String orderNumber = obj.getString("orderNumber");
                            String payAmount = obj.getString("payAmount");
                            // The order is not reported as placed here; the award request reports
                            // it when it completes.
                            calculateNengDouAward(orderNumber, payAmount);
                        }
                    } catch (JSONException e) {
                        // Reached when obj, orderNumber or payAmount is missing from the reply.
                        shoppingCartListener.getShoppingCartFailure("数据加载异常");
                    }
                } else if ("FAIL".equals(returnCode)) {
                    String errMessage;
                    try {
                        errMessage = jsonObject.optString("errMessage");
                        // get throws when obj is missing; the listener then gets errMessage.
                        Object obj1 = jsonObject.get("obj");
                        // "FAIL" without an object in obj reports errMessage as a failure.
                        if (obj1 instanceof JSONObject) {
                            JSONObject obj = (JSONObject) obj1;
                            Gson gson = new Gson();
                            // Deserializes obj into ExceptionGoods and hands it to exceptionGoods
                            // together with the server message.
                            ExceptionGoods exceptionGoods = gson.fromJson(obj1.toString(), ExceptionGoods.class);
                            shoppingCartListener.exceptionGoods(errMessage, exceptionGoods);
                        } else {
                            shoppingCartListener.getShoppingCartFailure(errMessage);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        shoppingCartListener.getShoppingCartFailure(jsonObject.optString("errMessage"));
                    }

                } else {
                    // Any other returnCode, including an empty one, reports errMessage, which is
                    // itself empty when absent.
                    String errMessage = jsonObject.optString("errMessage");
                    shoppingCartListener.getShoppingCartFailure(errMessage);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Log.i(TAG, "onFailure: msg--" + msg);
                // Passes the helper's message through unchanged, unlike the fixed text the other
                // requests use on transport failure.
                shoppingCartListener.getShoppingCartFailure(msg);
            }
        });
    }
}
