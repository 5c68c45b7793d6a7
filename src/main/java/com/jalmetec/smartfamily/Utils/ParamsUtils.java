/*
 * Builds xUtils request parameters in layers for the one URL given at construction: getParams sets
 * only the URL, addHeader adds headers on top of it, and Addrequest adds the JSON body on top of
 * addHeader. Each call makes a new RequestParams, so headers and body reflect the login and
 * community state at that moment.
 */
package com.jalmetec.smartfamily.Utils;

import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 云对讲接口的请求参数：请求头 system / sid，请求体是一个表单字段 params（JSON文本）
 */
public class ParamsUtils {
    private String url;

    public ParamsUtils(String url) {
        this.url = url;
    }

    /**
     * 只有地址的参数，请求头由调用者添加
     */
    public RequestParams getParams() {
        return new RequestParams(url);
    }

    /**
     * 带 system 和 sid 请求头的参数
     */
    public RequestParams addHeader() {
        RequestParams params = getParams();
        // The same fixed JSON text is sent on every call.
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        // Read per call, so parameters built before login keep whatever sid LoginUserManager held
        // at that time.
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        return params;
    }

    /**
     * 请求头 + 当前小区绑定信息（communityId、companyCode、areaId、appBindId、appuserid）
     */
    public RequestParams request() {
        return Addrequest(new HashMap<String, String>(), true);
    }

    /**
     * 请求头 + map 里的字段；withCommunity 为 true 时再加上当前小区绑定信息
     */
    public RequestParams Addrequest(HashMap<String, String> map, boolean withCommunity) {
        RequestParams params = addHeader();
        JSONObject jsonObject = new JSONObject();
        try {
            if (withCommunity) {
                ResidentialManager manager = ResidentialManager.getInstance();
                // Null ids are left out, and other ids go in as JSON numbers; a non-numeric id
                // throws NumberFormatException, which the JSONException handler below does not
                // catch.
                if (manager.getCommunityId() != null) {
                    jsonObject.put("communityId", Integer.parseInt(manager.getCommunityId()));
                }
                jsonObject.put("companyCode", manager.getCompanyCode());
                jsonObject.put("areaId", manager.getAreaId());
                if (manager.getAppBindId() != null) {
                    jsonObject.put("appBindId", Integer.parseInt(manager.getAppBindId()));
                }
                jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
            }
            // Map entries go in after the community fields, so a key such as "communityId"
            // replaces the numeric id with its string value.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            // Reached, for example, for a null map key with a non-null value; entries not yet
            // added are skipped, but the params are still returned.
            e.printStackTrace();
        }
        params.addBodyParameter("params", jsonObject.toString());
        LogUtil.i("params===" + jsonObject.toString());
        return params;
    }
}
