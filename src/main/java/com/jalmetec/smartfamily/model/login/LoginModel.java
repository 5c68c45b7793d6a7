/*
 * Drives the captcha, captcha-login and WeChat-code requests to the auth service and reports each
 * result to a listener. getCode asks the server to send a verification code. login posts the
 * phone, the captcha and optional WeChat binding fields; loginByVerificationCode calls it with the
 * binding fields empty. On success login stores the returned user ID, token and phone in
 * SharePreferenceUtils and passes on any WeChat profile attached to the reply. getWeChatInfo
 * exchanges an authorization code for a WeChatInfo. Each reply is judged by a returnCode of "OK";
 * on other codes, errMessage is forwarded only when it is non-empty.
 */
package com.jalmetec.smartfamily.model.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;
import com.jalmetec.smartfamily.ilistener.login.LoginByVerificationCodeListener;
import com.jalmetec.smartfamily.ilistener.login.LoginByWeChatListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends BaseModel {

    private LoginByVerificationCodeListener loginByVerificationCodeListener;
    /**
     * Set only by the four-argument constructor; the three-argument one leaves it null, so
     * getWeChatInfo needs an instance built with it.
     */
    private LoginByWeChatListener loginByWeChatListener;
    private Context context;
    private Activity activity;

    public LoginModel(Context context, Activity activity, LoginByVerificationCodeListener loginByVerificationCodeListener) {
        this.loginByVerificationCodeListener = loginByVerificationCodeListener;
        this.context = context;
        this.activity = activity;
    }

    public LoginModel(Context context, Activity activity, LoginByVerificationCodeListener loginByVerificationCodeListener, LoginByWeChatListener loginByWeChatListener) {
        this.loginByVerificationCodeListener = loginByVerificationCodeListener;
        this.loginByWeChatListener = loginByWeChatListener;
        this.context = context;
        this.activity = activity;
    }

    public static final String TAG = "LoginModel";

    /**
     * 获取验证码请求的参数
     *
     * @param mobilePhone 手机号
     * @param type        登录类型
     */
    public void getCode(String mobilePhone, String type) {

        JSONObject requestPara = new JSONObject();
        try {
            requestPara.put("mobilePhone", mobilePhone);
            requestPara.put("type", type);
            requestPara.put("appId", "001");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "获取验证码请求参数" + requestPara.toString());

        // This call takes the JSONObject itself, and its handler receives an already-parsed
        // response, unlike the byte-array handlers used by the other requests here.
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://www.smarthome-service.example/userAuth/services/login/captcha", requestPara, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.i(TAG, "获取验证码返回值" + response.toString());
                // optString gives "" when returnCode is absent, so such a reply goes to the
                // failure branch instead of throwing.
                if (response.optString("returnCode").equals("OK")) {
                    loginByVerificationCodeListener.verificationCodeGetSuccess();
                } else {
                    String message = response.optString("errMessage");
                    if (!TextUtils.isEmpty(message)) {
                        loginByVerificationCodeListener.loginFailure(message);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Only a non-empty error text is forwarded; with an empty one the listener gets no
                // callback from this request.
                if (!TextUtils.isEmpty(error)) {
                    loginByVerificationCodeListener.loginFailure(error);
                }
            }
        });
    }

    /**
     * 验证码登录
     *
     * @param mobilePhone 手机号
     * @param captcha     验证码
     */
    public void loginByVerificationCode(final String mobilePhone, String captcha, final String type) {
        // Sends a captcha login with empty strings for bindType, openId and unionId.
        login(mobilePhone, captcha, type, "", "", "");
    }

    /**
     * 验证码登录的请求
     *
     * @param mobilePhone 手机号
     * @param captcha     验证码
     */
    public void login(final String mobilePhone, String captcha, final String type, String bindType, String openId, String unionId) {

        JSONObject requestPara = new JSONObject();
        try {
            requestPara.put("mobilePhone", mobilePhone);
            requestPara.put("captcha", captcha);
            requestPara.put("type", type);
            requestPara.put("appId", "001");
            //扩展信息非必填
            requestPara.put("bindType", bindType);
            requestPara.put("openId", openId);
            requestPara.put("unionId", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "请求登录参数" + requestPara.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.smarthome-service.example//userAuth/services/login/login", requestPara.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject response = new JSONObject(new String(responseBody));
                    Log.i(TAG, "登录成功后返回值：" + response.toString());
                    // getString, unlike optString, throws when returnCode is missing. That
                    // JSONException lands in the catch below and becomes the data-loading failure,
                    // and the same holds for obj, userId and token.
                    String returnCode = response.getString("returnCode");
                    if (TextUtils.equals(returnCode, "OK")) {
                        JSONObject obj = response.getJSONObject("obj");
                        String userId = obj.getString("userId");
                        String token = obj.getString("token");
                        // The session is stored before loginSuccess is called, so the listener can
                        // rely on it.
                        SharePreferenceUtils.setAccessUserID(userId);
                        SharePreferenceUtils.setAccessToken(token);
                        SharePreferenceUtils.setAccessUserPhone(mobilePhone);
                        WeChatInfo weChatInfo = null;
                        // The weixin block is optional. When present, it is mapped to a WeChatInfo
                        // with the gson instance inherited from BaseModel; otherwise loginSuccess
                        // receives null together with the login type.
                        JSONObject jo = obj.optJSONObject("weixin");
                        if (jo != null) {
                            weChatInfo = gson.fromJson(jo.toString(), WeChatInfo.class);
                        }

                        loginByVerificationCodeListener.loginSuccess(type, weChatInfo);
                    } else {
                        // On a non-OK code, a missing errMessage throws and is reported as the
                        // generic error, while an empty one produces no callback.
                        String errMessage = response.getString("errMessage");
                        if (!TextUtils.isEmpty(errMessage)) {
                            loginByVerificationCodeListener.loginFailure(errMessage);
                        }
                    }
                } catch (JSONException e) {
                    loginByVerificationCodeListener.loginFailure("数据加载错误");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                loginByVerificationCodeListener.loginFailure("网络连接失败...");
            }
        });

    }

    /**
     * 获取微信的基本信息
     *
     * @param code code码
     */
    public void getWeChatInfo(String code) {

        JSONObject requestPara = new JSONObject();
        try {
            requestPara.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "获取微信基本信息的请求参数" + requestPara.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.smarthome-service.example//userAuth/services/login/weixin/code", requestPara.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject response = new JSONObject(new String(responseBody));
                    Log.i(TAG, "获取微信基本信息后的返回值：" + response.toString());
                    String returnCode = response.getString("returnCode");
                    if (TextUtils.equals(returnCode, "OK")) {
                        JSONObject obj = response.getJSONObject("obj");
                        Log.i(TAG, "微信个人信息：" + obj.toString());
                        // The whole obj, not a nested field, is mapped onto WeChatInfo.
                        WeChatInfo weChatInfo = gson.fromJson(obj.toString(), WeChatInfo.class);
                        loginByWeChatListener.weChatSuccess(weChatInfo);
                    } else {
                        String errMessage = response.getString("errMessage");
                        if (!TextUtils.isEmpty(errMessage)) {
                            loginByWeChatListener.weChatFailure(errMessage);
                        }
                    }
                } catch (JSONException e) {
                    // WeChat failures give the listener an empty message and show the user-facing
                    // text as a Toast through the stored context instead.
                    loginByWeChatListener.weChatFailure("");
                    Toast.makeText(context, "数据加载错误!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // Transport failures follow the same pattern: an empty message goes to the
                // listener, and the text is shown as a Toast.
                loginByWeChatListener.weChatFailure("");
                Toast.makeText(context, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
