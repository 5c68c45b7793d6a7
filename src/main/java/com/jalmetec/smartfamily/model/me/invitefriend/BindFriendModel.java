/*
 * Makes two server calls about the signed-in user's inviter, both keyed by the user id read from
 * SharePreferenceUtils. One fetches the phone number of the inviter the user is already bound to,
 * and the other binds the user to an inviter by phone number. Each builds a JSON body, posts it
 * through TCHttpUtil, and reports the outcome to the BindFriendListener given at construction: a
 * success callback on returnCode "OK", bindFailure with the server's errMessage otherwise, and
 * bindFailure("网络异常") on a network failure. The two calls share no state and need no particular
 * order.
 */
package com.jalmetec.smartfamily.model.me.invitefriend;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ilistener.me.invitefriend.BindFriendListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class BindFriendModel extends BaseModel {
    public static final String TAG = BindFriendModel.class.getSimpleName();
    private BindFriendListener bindFriendListener;

    /**
     * The context is used both to send requests and to show toasts when a reply fails to parse.
     */
    private Context context;

    /**
     * 构造方法
     *
     * @param context              上下文
     * @param bindFriendListener 数据回调监听器
     */
    public BindFriendModel(Context context, BindFriendListener bindFriendListener) {
        this.bindFriendListener = bindFriendListener;
        this.context = context;
    }

    /**
     * 请求已绑定的邀请人手机号
     */
    public void requestBindesPhone() {
        JSONObject json = new JSONObject();
        try {
            // The current user is sent as the invitee, so the server returns that user's inviter.
            json.put("inviteeUserId", SharePreferenceUtils.getAccessUserID());
            Log.i(TAG, "requestPara:   " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(context, "https://www.server.example:48081/h5Server/v1/invite/queryMyLeaderPhone", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] dataOrErrorMessage) {
                String jsonStr = new String(dataOrErrorMessage);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    Log.i(TAG, "responseData:   " + jsonObject.toString());
                        // A missing returnCode or errMessage throws JSONException and goes to the
                        // catch below.
                        if(jsonObject.getString("returnCode").equals("OK")) {
                            String obj = jsonObject.getString("obj");
                            // The "obj" field is passed to the listener as the phone text,
                            // unchanged.
                            bindFriendListener.getBindedPhoneSuccess(obj);
                        }else {
                            String errMessage = jsonObject.getString("errMessage");
                            bindFriendListener.bindFailure(errMessage);
                        }
                    }catch (JSONException e){
                    e.printStackTrace();
                    Toast.makeText(context, "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] dataOrErrorMessage, Throwable error) {
                Log.i(TAG, "网络异常");
                bindFriendListener.bindFailure("网络异常");
            }
        });
    }


    /**
     * 绑定
     *
     * @param phoneNum 邀请人
     */
    public void bindFriend(String phoneNum) {
        JSONObject json = new JSONObject();
        try {
            json.put("inviteeUserId", SharePreferenceUtils.getAccessUserID());
            // The body carries the current user as invitee and the given phone number as the
            // inviter.
            json.put("inviter", phoneNum);
            Log.i(TAG, "requestPara:   " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(context, "https://www.server.example:48081/h5Server/v1/invite/bind", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] dataOrErrorMessage) {
                String jsonStr = new String(dataOrErrorMessage);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    Log.i(TAG, "responseData:   " + jsonObject.toString());
                    if(jsonObject.getString("returnCode").equals("OK")){
                        // The success message is fixed text; the rest of the response is not read.
                        bindFriendListener.bindSuccess("绑定成功");
                    }else {
                        String errMessage = jsonObject.getString("errMessage");
                        bindFriendListener.bindFailure(errMessage);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    Toast.makeText(context, "数据加载错误", Toast.LENGTH_SHORT).show();
                    // Here a parse error both shows a toast and reports to the listener, so the
                    // caller always gets a callback.
                    bindFriendListener.bindFailure("数据加载错误");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] dataOrErrorMessage, Throwable error) {
                Log.i(TAG, "网络异常");
                bindFriendListener.bindFailure("网络异常");
            }
        });
    }
}
