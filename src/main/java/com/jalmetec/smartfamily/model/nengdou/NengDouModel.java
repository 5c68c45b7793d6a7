/*
 * Fetches NengDou rules from the backend and selects them by numeric id. getNengDouRule reports
 * the first rule matching one id, and getNengDouRuleList gathers several ids into a map. Both send
 * the same page-1, 100-row request and parse each list entry into NengDouRuleBean with Gson. Each
 * constructor sets only one of the two listener fields and leaves the other null, so
 * getNengDouRule needs the NengDouStatusListener constructor and getNengDouRuleList needs the
 * NengDouStatusListListener one.
 */
package com.jalmetec.smartfamily.model.nengdou;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.NengDouRuleBean;
import com.jalmetec.smartfamily.ilistener.nengdou.NengDouStatusListListener;
import com.jalmetec.smartfamily.ilistener.nengdou.NengDouStatusListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NengDouModel extends BaseModel {
    public static final String TAG = "NengDouModel";

    private Context context;
    private NengDouStatusListener nengDouStatusListener;
    private NengDouStatusListListener nengDouStatusListListener;

    public NengDouModel(Context context, NengDouStatusListener listener) {
        this.nengDouStatusListener = listener;
        this.context = context;
    }

    public NengDouModel(Context context, NengDouStatusListListener nengDouStatusListListener) {
        this.nengDouStatusListListener = nengDouStatusListListener;
        this.context = context;
    }

    public void getNengDouRule(final int type) {
        final Gson gson = new Gson();
        final JSONObject jsonObjectOrderDetailData = new JSONObject();
        try {
            // The body asks for page 1 with 100 rows. A rule that is not in this one reply is
            // never matched and is treated as if it did not exist.
            jsonObjectOrderDetailData.put("page", 1);
            jsonObjectOrderDetailData.put("rows", 100);
            Log.i(TAG, "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(context,
                "https://www.smarthome-service.example:48081/h5Server/v1/Integral/getIntegralRule", jsonObjectOrderDetailData.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            Log.i(TAG, "getNengDouRule---" + jsonObject.toString());
                            String returnCode = jsonObject.getString("returnCode");
                            // If returnCode is not "OK", no callback runs and the caller hears
                            // nothing. A reply missing "obj" or "list" throws and is reported as a
                            // fetch failure.
                            if (returnCode.equals("OK")) {
                                JSONArray array = jsonObject.getJSONObject("obj").getJSONArray("list");
                                if (array != null) {
                                    for (int i = 0; i < array.length(); i++) {
                                        NengDouRuleBean bean = gson.fromJson(array.get(i).toString(), NengDouRuleBean.class);
                                        // type is compared with each bean's id, and the loop stops
                                        // at the first match. With entries whose ids are 2, 5, 5
                                        // and type 5, the second entry is delivered. If nothing
                                        // matches, no callback is made.
                                        if (type == bean.getId()) {
                                            nengDouStatusListener.getNengDouSuccess(bean);
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            nengDouStatusListener.getNengDouFailure("能豆获取失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        // Transport failures pass a fixed network-failure message, without using
                        // statusCode or the body.
                        nengDouStatusListener.getNengDouFailure("网络连接失败");
                    }
                });
    }

    public void getNengDouRuleList(final int[] type) {
        final Gson gson = new Gson();
        final JSONObject jsonObjectOrderDetailData = new JSONObject();
        try {
            jsonObjectOrderDetailData.put("page", 1);
            jsonObjectOrderDetailData.put("rows", 100);
            Log.i(TAG, "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(context,
                "https://www.smarthome-service.example:48081/h5Server/v1/Integral/getIntegralRule", jsonObjectOrderDetailData.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            Log.i(TAG, "getNengDouRule---" + jsonObject.toString());
                            String returnCode = jsonObject.getString("returnCode");
                            if (returnCode.equals("OK")) {
                                JSONArray array = jsonObject.getJSONObject("obj").getJSONArray("list");
                                if (array != null) {
                                    // The map is keyed by the requested ids. For each rule, the
                                    // inner loop stops at the first requested id equal to the
                                    // rule's id, so duplicate ids in type collapse into one key. A
                                    // later rule with the same id replaces an earlier one.
                                    // Example: type {3, 7} against rules with ids 1, 3 and 5 gives
                                    // a map holding only key 3, so callers must expect missing
                                    // keys.
                                    HashMap<Integer, NengDouRuleBean> stringNengDouRuleBeanHashMap = new HashMap<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        NengDouRuleBean bean = gson.fromJson(array.get(i).toString(), NengDouRuleBean.class);
                                        for (int j = 0; j < type.length; j++) {
                                            if (type[j] == bean.getId()) {
                                                stringNengDouRuleBeanHashMap.put(type[j], bean);
                                                break;
                                            }
                                        }
                                    }
                                    // The map is delivered even when it is empty, as when type has
                                    // length zero or no rule matches.
                                    nengDouStatusListListener.getNengDouListSuccess(stringNengDouRuleBeanHashMap);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            nengDouStatusListListener.getNengDouFailure("能豆获取失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        // Network failures reach the list listener with a fixed message, just as
                        // getNengDouRule reports them.
                        nengDouStatusListListener.getNengDouFailure("网络连接失败");
                    }
                });
    }

}
