/*
 * Wraps three WeChat account requests for the settings screen: trading an OAuth code for profile
 * data, binding WeChat to a phone account, and unbinding it. Each method builds a small JSON body,
 * posts it with TCHttpUtil and maps the reply onto the matching success or failure method of
 * AboutWeChatListener. A returnCode of "OK" means success; otherwise the server's errMessage is
 * forwarded. Requests go through MyApp's context, while the stored Context is used only for
 * toasts.
 */
package com.jalmetec.smartfamily.model.me.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;
import com.jalmetec.smartfamily.ilistener.me.setting.AboutWeChatListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingModel extends BaseModel {
    public static final String TAG = "SettingModel";
    /**
     * Used only for the toasts in getWeChatInfo; bindWeChat and unBindWeChat report every outcome
     * through the listener alone.
     */
    private Context context;
    private AboutWeChatListener aboutWeChatListener;

    public SettingModel(Context context, AboutWeChatListener aboutWeChatListener) {
        this.aboutWeChatListener = aboutWeChatListener;
        this.context = context;
    }

    /**
     * 获取微信基本信息
     *
     * @param code 微信Oauth的code
     */
    public void getWeChatInfo(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 请求参数含授权 code，不写入日志
        Log.i(TAG, "获取微信基本信息的请求参数");
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://www.smarthome-service.example//userAuth/services/login/weixin/code", jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject jsonObj = new JSONObject(new String(
                                    responseBody)); // 将返回值转换为 json 对象
                            Log.i(TAG, "获取微信基本信息后的返回值：" + jsonObj.toString());
                            String code = jsonObj.getString("returnCode");
                            if (TextUtils.equals(code, "OK")) {
                                // On success the profile is read from "obj", written back to a
                                // string and parsed into WeChatInfo with the gson instance
                                // inherited from BaseModel. A reply with no "obj" throws and is
                                // handled by the catch below.
                                JSONObject obj = jsonObj.getJSONObject("obj");
                                Log.i(TAG, "微信个人信息：" + obj.toString());
                                WeChatInfo weChatInfo = gson.fromJson(obj.toString(), WeChatInfo.class);
                                aboutWeChatListener.getWeChatInfoSuccess(weChatInfo);
                            } else {
                                // A non-OK reply forwards errMessage only when it is non-empty, so
                                // an empty errMessage leads to no callback at all. A missing
                                // errMessage throws JSONException and ends in the catch below.
                                String errorCode = jsonObj.getString("errMessage");
                                if (!TextUtils.isEmpty(errorCode)) {
                                    aboutWeChatListener.getWeChatInfoFailure(errorCode);
                                }
                            }
                        } catch (JSONException e) {
                            // Parse failures give the listener an empty message and show the
                            // data-loading toast here, so the screen should not rely on the
                            // message text to explain the error.
                            aboutWeChatListener.getWeChatInfoFailure("");
                            Toast.makeText(context, "数据加载错误!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        // Network failures follow the same pattern: the listener gets an empty
                        // message and a toast is shown.
                        aboutWeChatListener.getWeChatInfoFailure("");
                        Toast.makeText(context, "网络连接失败...", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * 绑定微信*
     *
     * @param mobilePhone 绑定的手机号
     * @param bindType    绑定类型
     * @param openId      用户唯一标识
     * @param unionId     微信开放平台唯一标识
     */
    public void bindWeChat(String mobilePhone, String bindType, String openId, String unionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobilePhone", mobilePhone);
            // appId is the fixed value "001" in both bindWeChat and unBindWeChat.
            jsonObject.put("appId", "001");
            jsonObject.put("bindType", bindType);
            jsonObject.put("openId", openId);
            jsonObject.put("unionId", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "已登录用户绑定微信请求参数：" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://www.smarthome-service.example//userAuth/services/login/bind", jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject jsonObj = new JSONObject(new String(
                                    responseBody)); // 将返回值转换为 json 对象
                            Log.i(TAG, "已登录用户绑定微信成功后返回值：" + jsonObj.toString());
                            String code = jsonObj.getString("returnCode");
                            // Reply handling matches getWeChatInfo, but nothing from the body is
                            // passed on success. Failures send their own message text to
                            // bindWeChatFailure rather than showing a toast.
                            if (TextUtils.equals(code, "OK")) {
                                aboutWeChatListener.bindWeChatSuccess();
                            } else {
                                String errorCode = jsonObj.getString("errMessage");
                                if (!TextUtils.isEmpty(errorCode)) {
                                    aboutWeChatListener.bindWeChatFailure(errorCode);
                                }
                            }
                        } catch (JSONException e) {
                            aboutWeChatListener.bindWeChatFailure("数据加载错误");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        aboutWeChatListener.bindWeChatFailure("网络连接失败...");
                    }
                });
    }

    /**
     * 解绑微信*
     *
     * @param mobilePhone 绑定的手机号
     * @param bindType    绑定类型
     */
    public void unBindWeChat(String mobilePhone, String bindType) {
        // The unbind body carries only mobilePhone, appId and bindType, with no openId or unionId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobilePhone", mobilePhone);
            jsonObject.put("appId", "001");
            jsonObject.put("bindType", bindType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "解绑微信请求参数：" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://www.smarthome-service.example//userAuth/services/login/unbind", jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject jsonObj = new JSONObject(new String(
                                    responseBody)); // 将返回值转换为 json 对象
                            Log.i(TAG, "解绑微信成功后返回值：" + jsonObj.toString());
                            String code = jsonObj.getString("returnCode");
                            // Mirrors bindWeChat: "OK" calls unbindWeChatSuccess and a non-empty
                            // errMessage is forwarded. Parse and network failures pass fixed
                            // messages to unbindWeChatFailure.
                            if (TextUtils.equals(code, "OK")) {
                                aboutWeChatListener.unbindWeChatSuccess();
                            } else {
                                String errorCode = jsonObj.getString("errMessage");
                                if (!TextUtils.isEmpty(errorCode)) {
                                    aboutWeChatListener.unbindWeChatFailure(errorCode);
                                }
                            }
                        } catch (JSONException e) {
                            aboutWeChatListener.unbindWeChatFailure("数据加载错误");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        aboutWeChatListener.unbindWeChatFailure("网络连接失败...");
                    }
                });
    }
}
