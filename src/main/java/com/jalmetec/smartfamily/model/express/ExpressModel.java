/*
 * Sends parcel-related requests as JSON posts through TCHttpUtil and hands the parsed results to a
 * listener. Each constructor stores the context and one of three listeners, and each request
 * method reports only to its own listener. A model must therefore be built with the listener that
 * matches the method it will call. Request fields come from SharePreferenceUtils. Each response is
 * accepted only when returnCode equals OK. Anything else becomes an error callback carrying the
 * server's errMessage, a fixed data-error text when JSON handling fails, or a fixed network-error
 * text when the transport fails.
 */
package com.jalmetec.smartfamily.model.express;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ExpressBean;
import com.jalmetec.smartfamily.bean.ExpressCommunityBean;
import com.jalmetec.smartfamily.ilistener.home.express.ExpressCoummunityListener;
import com.jalmetec.smartfamily.ilistener.home.express.ExpressListListener;
import com.jalmetec.smartfamily.ilistener.home.express.ExpressTotalListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快递Model
 */
public class ExpressModel extends BaseModel {
    /**
     * Hides BaseModel's TAG, so log lines from this class carry the simple class name instead.
     */
    public static final String TAG = ExpressModel.class.getSimpleName();

    Context context;
    /**
     * One constructor sets only one of these three listeners, and the other two stay null for that
     * instance.
     */
    ExpressListListener expressListener;
    ExpressCoummunityListener expressCoummunityListener;
    ExpressTotalListener expressTotalListener;

    public ExpressModel(Context context, ExpressListListener expressListener) {
        this.expressListener = expressListener;
        this.context = context;
    }

    public ExpressModel(Context context, ExpressCoummunityListener expressCoummunityListener) {
        this.expressCoummunityListener = expressCoummunityListener;
        this.context = context;
    }

    public ExpressModel(Context context, ExpressTotalListener expressTotalListener) {
        this.expressTotalListener = expressTotalListener;
        this.context = context;
    }

    /**
     * Requests one page of parcels for the user and the selected community, filtered by status,
     * with a fixed page size of 10 rows. Results go to expressListener only.
     */
    public void getExpressList(int status, int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getSelectCoummunityId());
            jsonObject.put("page", page);
            jsonObject.put("rows", 10);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "获取快递列表请求参数：" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(context, "https://www.smartfamily-server.example:48081/h5Server/v1/express/searchByPage", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(new String(response));
                    Log.i(TAG, "获取快递列表:" + jsonObject1.toString());
                    // TextUtils.equals tolerates null, but getString throws when returnCode is
                    // absent, so that case lands in the data-error branch below.
                    if (TextUtils.equals("OK", jsonObject1.getString("returnCode"))) {
                        // getJSONObject requires obj to exist and throws JSONException otherwise.
                        // optJSONArray returns null for a missing list, which yields an empty list
                        // instead of an error.
                        JSONArray jsonArray = jsonObject1.getJSONObject("obj").optJSONArray("list");
                        List<ExpressBean> list = new ArrayList<ExpressBean>();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array element is turned back into text and mapped by Gson
                                // onto ExpressBean.
                                list.add(gson.fromJson(jsonArray.get(i).toString(), ExpressBean.class));
                            }
                        }
                        // An empty list is still reported through the success callback, not as an
                        // error.
                        expressListener.getExpressListResult(list);
                    } else {
                        expressListener.showGetExpressListError(jsonObject1.getString("errMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON parse failure or missing key, including one inside the OK branch,
                    // is reported with the fixed data-error text rather than the server message.
                    expressListener.showGetExpressListError("数据异常");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // Transport failures ignore the status code and body and report the fixed
                // network-error text.
                expressListener.showGetExpressListError("网络异常");
            }
        });
    }

    /**
     * Fetches the user's communities with status sent as 0. Here obj itself is the array, unlike
     * the list request, where obj wraps a list field.
     */
    public void getCommunities() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("status", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "获取小区列表请求参数：" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(context, "https://www.smartfamily-server.example:48081/h5Server/v1/express/getCommunities", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(new String(response));
                    Log.i(TAG, "获取小区列表：" + jsonObject1.toString());
                    if (TextUtils.equals("OK", jsonObject1.getString("returnCode"))) {
                        // optJSONArray gives null when obj is missing or is not an array, which
                        // produces an empty list rather than an error.
                        JSONArray jsonArray = jsonObject1.optJSONArray("obj");
                        List<ExpressCommunityBean> list = new ArrayList<ExpressCommunityBean>();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add(gson.fromJson(jsonArray.get(i).toString(), ExpressCommunityBean.class));
                            }
                        }
                        expressCoummunityListener.getCommunitiesResult(list);
                    } else {
                        expressCoummunityListener.showGetCommunitiesError(jsonObject1.getString("errMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    expressCoummunityListener.showGetCommunitiesError("数据异常");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                expressCoummunityListener.showGetCommunitiesError("网络异常");
            }
        });

    }

    /**
     * Fetches a single count for the user, and no community or paging fields are sent.
     */
    public void getExpressTotal() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "获取未取快递数量请求参数：" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(context, "https://www.smartfamily-server.example:48081/h5Server/v1/express/getTotal", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(new String(response));
                    Log.i(TAG, "获取未取快递数量：" + jsonObject1.toString());
                    if (TextUtils.equals("OK", jsonObject1.getString("returnCode"))) {
                        // getInt accepts a number or a numeric string. A missing or non-numeric
                        // obj throws and goes to the data-error branch.
                        int obj = jsonObject1.getInt("obj");
                        expressTotalListener.getExpressTotalResult(obj);
                    } else {
                        expressTotalListener.showGetExpressTotalError(jsonObject1.getString("errMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    expressTotalListener.showGetExpressTotalError("数据异常");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                expressTotalListener.showGetExpressTotalError("网络异常");
            }
        });
    }
}
