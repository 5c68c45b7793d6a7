/*
 * Reads one configuration entry by its English property name and turns its value into display text
 * by joining the segments separated by "@|@" with newlines. The request always sends the fixed
 * appId "001". Unlike the other models shown, this class does not extend BaseModel. The joined
 * text or a fixed error message goes to the InviteFriendInfoListener given at construction.
 */
package com.jalmetec.smartfamily.model.me.invitefriend;

import android.content.Context;
import android.util.Log;

import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ilistener.me.invitefriend.InviteFriendInfoListener;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendInfoModel {
    private static final String TAG = InviteFriendInfoModel.class.getSimpleName();
    private Context context;
    private InviteFriendInfoListener listener;

    public InviteFriendInfoModel(Context context, InviteFriendInfoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取邀请好友的一些信息
     *
     * @param propertyNameEN 配置项英文名
     */
    public void getInviteFriendInfo(String propertyNameEN) {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", "001");
            json.put("propertyNameEN", propertyNameEN);
            Log.i(TAG, "requestData: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(context, "https://www.server.example:48081/h5Server/v1/config/detail", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] dataOrErrorMessage) {
                String jsonStr = new String(dataOrErrorMessage);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    Log.i(TAG, "MyData: " + jsonObject.toString());
                    // If returnCode is not "OK", getInfoError is called.
                    if (jsonObject.getString("returnCode").equals("OK")) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        String propertyValue = obj.getString("propertyValue");
                        // split takes a regex, so the pipe is escaped to match the literal
                        // three-character separator. For example, "a@|@b@|@c" gives ["a","b","c"].
                        // Trailing empty segments are dropped.
                        String[] split = propertyValue.split("@\\|@");
                        String s = "";
                        // If the value is only separators, such as "@|@", split returns an empty
                        // array. In that case neither getInfoSuccess nor getInfoError is called.
                        if (split != null && split.length > 0) {
                            // Every segment except the last is followed by "\n", and the last is
                            // appended bare, so the text has no trailing newline. For example,
                            // ["a","b","c"] becomes "a\nb\nc".
                            for (int i = 0; i < split.length - 1; i++) {
                                s += split[i] + "\n";
                            }
                            s += split[split.length - 1];
                            listener.getInfoSuccess(s);
                        }
                    } else {
                        listener.getInfoError("获取信息失败");
                    }
                } catch (JSONException e) {
                    // A missing obj or propertyValue, or a body that is not JSON, ends here.
                    listener.getInfoError("数据解析异常");
                    Log.e(TAG, "数据解析异常");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] dataOrErrorMessage, Throwable error) {
                // On a network failure the listener is told first, and then the error's message is
                // logged.
                listener.getInfoError("网络异常");
                Log.e(TAG, "数据解析异常：" + error.getMessage());
            }
        });
    }
}
