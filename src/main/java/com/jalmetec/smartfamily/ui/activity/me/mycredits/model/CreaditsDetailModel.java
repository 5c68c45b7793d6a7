/*
 * Fetches the credit detail list page by page and reports each outcome to an ICreaditsDetailView.
 * requestData records the caller's flags, chooses the page number and posts a JSON body; the HTTP
 * utility then calls back onSuccess or onFailure on this same object. onSuccess reads the flags
 * set by the latest requestData call, so each response is judged by the most recent request. The
 * page counter is static, so every instance shares one paging position.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.CreaditsDetailBean;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsDetailView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreaditsDetailModel extends TCHttpUtil.TCHttpResponseHandler {

    private static final String TAG = "sjc--------";
    /**
     * Next page to request. It is reset to 1 for a fresh load and advanced only after a non-empty
     * page has been delivered.
     */
    public static int PAGE = 1;
    public static final int ROWS = 20;
    private ICreaditsDetailView iCreaditsDetailView;
    private Gson gson;
    private boolean isLoadMore;
    private boolean isFirst;

    public CreaditsDetailModel(ICreaditsDetailView iCreaditsDetailView) {
        this.iCreaditsDetailView = iCreaditsDetailView;
        gson = new Gson();
    }

    /**
     * A fresh load (isLoadMore false) restarts at page 1, while a load-more reuses the current
     * PAGE. Both flags are kept for onSuccess, which needs them to tell apart an empty first
     * screen, an empty refresh and the end of the list.
     */
    public void requestData(String userId,boolean isLoadMore,boolean isFirst) {
        this.isLoadMore = isLoadMore;
        this.isFirst = isFirst;
        if (!isLoadMore)
            PAGE = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("page",PAGE);
            jsonObject.put("rows",ROWS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: 能豆明细=="+jsonObject.toString());
        // This object is passed as the response handler, so the reply arrives in the onSuccess or
        // onFailure below.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),"https://api.smartfamily.example:48081/h5Server/v1/Integral/getIntegralDetail",jsonObject.toString(),this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        ArrayList<CreaditsDetailBean> creaditsDetailBeans = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 能豆明细--"+jsonObject.toString());
            if (TextUtils.equals("OK",jsonObject.getString("returnCode"))) {
                // A missing "obj" or "list" key throws JSONException and is reported as an error.
                // A "list" that is present but not an array produces no callback at all.
                Object obj = jsonObject.getJSONObject("obj").get("list");
                if (obj instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) obj;
                    // On the first load an empty list only shows the no-data state. onStopRefresh
                    // is not called here, unlike the branch below.
                    if (isFirst && jsonArray.length()==0) {
                        iCreaditsDetailView.onNoData();
                        return;
                    }
                    // An empty refresh on page 1 shows no data and also ends the refresh
                    // indicator.
                    if (PAGE == 1 && jsonArray.length() == 0){
                        iCreaditsDetailView.onNoData();
                        iCreaditsDetailView.onStopRefresh();
                        return;
                    }
                    iCreaditsDetailView.onStopRefresh();
                    // An empty load-more page is reported as success with null. PAGE is not
                    // advanced, so another load-more asks for the same page again. For example,
                    // after pages 1 and 2 have loaded, PAGE is 3, and an empty reply leaves it at
                    // 3.
                    if (isLoadMore && jsonArray.length() == 0) {
                        iCreaditsDetailView.onCreaditsDetailSuccess(null);
                        return;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CreaditsDetailBean bean = gson.fromJson(jsonArray.get(i).toString(),CreaditsDetailBean.class);
                        creaditsDetailBeans.add(bean);
                    }
                    iCreaditsDetailView.onCreaditsDetailSuccess(creaditsDetailBeans);
                    // PAGE is advanced only after delivery, so a failed or empty request leaves
                    // the next page number unchanged.
                    PAGE++;
                }
            } else {
                iCreaditsDetailView.onCreaditsDetailError("获取数据失败!");
            }
        } catch (JSONException e) {
            iCreaditsDetailView.onCreaditsDetailError("数据加载异常!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:能豆明细 ---" + error.getMessage());
        iCreaditsDetailView.onCreaditsDetailError("网络连接失败!");
    }

}
