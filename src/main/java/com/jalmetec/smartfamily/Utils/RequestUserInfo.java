/*
 * Posts the saved user id to USEINFO_URL and reads the reply as JSON. When returnCode is OK, it
 * maps obj with Gson, stores the bean on MyApp, copies the community, building and nickname fields
 * into SharePreferenceUtils and then calls onSuccess. A different code, a JSONException while
 * reading, or an HTTP failure ends in onError. The listener must be set before the reply arrives;
 * if none is set, the data is still saved but no one is told.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录或启动后获取当前用户信息（USEINFO_URL），保存到 MyApp 和本地，
 * 首页和各个tab从这里读取小区、楼栋和昵称
 */
public class RequestUserInfo {
    private OnfinishListener onfinishListener;

    public void rquestuseinfo(Activity activity) {
        JSONObject params = new JSONObject();
        try {
            // If no user id is saved, put with a null value leaves the key out and the body
            // becomes "{}".
            params.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(activity, ServerUrlUtils.USEINFO_URL, params.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    // new String uses the platform default charset, which is UTF-8 on Android.
                    JSONObject json = new JSONObject(new String(responseBody));
                    LogUtil.i("用户信息：" + json.toString());
                    // getString throws JSONException when returnCode is absent, and that path ends
                    // in onError.
                    if (TextUtils.equals("OK", json.getString("returnCode"))) {
                        // Gson's JsonSyntaxException is unchecked and is not caught by this block.
                        UserInfoBean userInfoBean = new Gson().fromJson(json.getJSONObject("obj").toString(), UserInfoBean.class);
                        MyApp.getMycontext().setUserInfoBean(userInfoBean);
                        SharePreferenceUtils.setCommunityId(userInfoBean.getCommunityId());
                        SharePreferenceUtils.setCommunityname(userInfoBean.getCommunityName());
                        SharePreferenceUtils.setbuildingId(userInfoBean.getBuildingId());
                        SharePreferenceUtils.setBuildingName(userInfoBean.getBuildingName());
                        SharePreferenceUtils.setUserNickName(userInfoBean.getUserNickName());
                        if (onfinishListener != null) {
                            onfinishListener.onSuccess();
                        }
                        // Returning here keeps the success path from also reaching onError below.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when the code is not OK or after a JSONException above.
                if (onfinishListener != null) {
                    onfinishListener.onError();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.e("获取用户信息失败：" + statusCode);
                if (onfinishListener != null) {
                    onfinishListener.onError();
                }
            }
        });
    }

    public void setOnfinishListener(OnfinishListener onfinishListener) {
        this.onfinishListener = onfinishListener;
    }

    public interface OnfinishListener {
        void onSuccess();

        void onError();
    }
}
