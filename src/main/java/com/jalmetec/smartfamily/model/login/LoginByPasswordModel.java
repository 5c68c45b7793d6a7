/*
 * Sends a phone-and-password login to the auth service and turns the reply into listener
 * callbacks. loginByPassword builds a JSON body, logs a copy with the password removed, and posts
 * the body through TCHttpUtil. The response handler maps each known error responseCode to
 * onPasswordFailure. On L000 it stores the token, user ID and phone in SharePreferenceUtils, which
 * later requests such as profile updates read, and then calls onPasswordSuccess.
 */
package com.jalmetec.smartfamily.model.login;

import android.content.Context;
import android.util.Log;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ilistener.login.LoginByPasswordListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginByPasswordModel extends BaseModel {

    /**
     * The only way results leave this class, since loginByPassword returns nothing and reports
     * every outcome here.
     */
    private LoginByPasswordListener loginByPasswordListener;
    private Context context;

    public LoginByPasswordModel(Context context, LoginByPasswordListener loginByPasswordListener) {
        this.loginByPasswordListener = loginByPasswordListener;
        this.context = context;
    }

    public static final String TAG = "LoginByPasswordModel";

    /**
     * 密码登录请求
     *
     * @param phone    手机号
     * @param password 密码
     */
    public void loginByPassword(final String phone, final String password) {

        JSONObject requestPara = new JSONObject();

        try {
            requestPara.put("moblePhone", phone);
            requestPara.put("pwd", password);
            requestPara.put("appId", "001");
            requestPara.put("channelID", "020");
            // The log works on a copy built from the serialized body, so removing "pwd" keeps the
            // password out of the log while requestPara still carries it to the server.
            JSONObject logPara = new JSONObject(requestPara.toString());
            logPara.remove("pwd");
            Log.i(TAG, "requestPara：" + logPara.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.smarthome-service.example//userAuth/services/UserManage/doLogin", requestPara.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                Log.i(TAG, "onSuccess: " + json);
                JSONObject jo;
                try {
                    jo = new JSONObject(json);
                    // optString gives an empty string, not null, when responseCode is missing, so
                    // these equals calls cannot throw. A code that is empty or unknown matches no
                    // branch and ends with no listener call.
                    String responseCode = jo.optString("responseCode");
                    if (responseCode.equals("L001")) {
                        loginByPasswordListener.onPasswordFailure("手机号或账号为空");
                        return;
                    } else if (responseCode.equals("L002")) {
                        loginByPasswordListener.onPasswordFailure("密码为空");
                        return;
                    } else if (responseCode.equals("L003")) {
                        loginByPasswordListener.onPasswordFailure("用户不存在");
                        return;
                    } else if (responseCode.equals("L004")) {
                        loginByPasswordListener.onPasswordFailure("密码错误");
                        return;
                    }
                    // On L000 the token and user ID come from this nested object; for example,
                    // {"responseCode":"L000","result":{"token":"t","userID":"7"}} stores "t" and
                    // "7".
                    JSONObject result = jo.optJSONObject("result");

                    if (responseCode.equals("L000")) {
                        String token = result.optString("token");
                        String userId = result.optString("userID");

                        // The session values are written before onPasswordSuccess, so the listener
                        // can already read them.
                        SharePreferenceUtils.setAccessToken(token);
                        SharePreferenceUtils.setAccessUserID(userId);
                        SharePreferenceUtils.setAccessUserPhone(phone);

                        loginByPasswordListener.onPasswordSuccess();
                    }

                } catch (JSONException e) {
                    // Reached when the body is not valid JSON; the user sees a generic
                    // data-loading error.
                    loginByPasswordListener.onPasswordFailure("数据加载错误");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // Every transport failure, whatever its status code, is reported as the same
                // unstable-network message.
                loginByPasswordListener.onPasswordFailure("当前网络不稳定...");
                Log.i(TAG, "onFailure: " + error.toString());
            }
        });

    }
}
