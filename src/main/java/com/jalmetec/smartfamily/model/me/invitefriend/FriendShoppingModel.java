/*
 * Fetches one page of the records bound under a given invite id. The invite id, page and rows are
 * posted to the server, and the parsed FriendShoppingBean list goes to the FriendShoppingListener
 * given at construction. It mirrors the friend-list request, except that it is keyed by inviteId
 * instead of the stored user id. Non-"OK" replies pass the server's errMessage to the failure
 * callback. Parse errors and network failures pass fixed messages to the same callback.
 */
package com.jalmetec.smartfamily.model.me.invitefriend;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.FriendShoppingBean;
import com.jalmetec.smartfamily.ilistener.me.invitefriend.FriendShoppingListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendShoppingModel extends BaseModel {
    public static final String TAG = FriendShoppingModel.class.getSimpleName();
    private FriendShoppingListener friendShoppingListener;

    private Context context;

    /**
     * 构造方法
     *
     * @param context              上下文
     * @param friendShoppingListener 数据回调监听器
     */
    public FriendShoppingModel(Context context, FriendShoppingListener friendShoppingListener) {
        this.friendShoppingListener = friendShoppingListener;
        this.context = context;
    }

    /**
     * 获取绑定记录列表
     */
    public void requestFriendShoppingList(int inviteId, int page, int rows) {
        // A Gson is created per request and is final so the handler can use it.
        final Gson gson = new Gson();
        JSONObject json = new JSONObject();
        try {
            // The invite id is the caller's argument; nothing is read from stored preferences
            // here.
            json.put("inviteId", inviteId);
            json.put("page", page);
            json.put("rows", rows);
            Log.i(TAG, "requestPara:   " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(context, "https://www.server.example:48081/h5Server/v1/invite/getBindDetailList", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] dataOrErrorMessage) {
                String jsonStr = new String(dataOrErrorMessage);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    Log.i(TAG, "responseData:   " + jsonObject.toString());
                    if(jsonObject.getString("returnCode").equals("OK")){
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        // An absent or non-array "list" makes getJSONArray throw, which ends in
                        // the catch below.
                        JSONArray array = obj.getJSONArray("list");
                        if (array != null) {
                            ArrayList<FriendShoppingBean> friendShoppingList = new ArrayList<FriendShoppingBean>();
                            for (int i = 0; i < array.length(); i++) {
                                // Each array element is turned back into text, trimmed, and mapped
                                // onto a FriendShoppingBean in array order.
                                FriendShoppingBean bean = gson.fromJson(array.get(i).toString().trim(), FriendShoppingBean.class);
                                friendShoppingList.add(bean);
                            }
                            // The list may be empty; that is still reported as a success.
                            friendShoppingListener.getFriendShoppingListSuccess(friendShoppingList);
                        }
                    }else {
                        // If errMessage is missing, this throws and the failure arrives with the
                        // fixed parse-error text instead.
                        String errMessage = jsonObject.getString("errMessage");
                        friendShoppingListener.getFriendShoppingListFailure(errMessage);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    // A parse error shows a toast and is reported to the listener. A network
                    // failure below is logged and reported to the listener.
                    Toast.makeText(context, "数据加载错误", Toast.LENGTH_SHORT).show();
                    friendShoppingListener.getFriendShoppingListFailure("数据加载错误");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] dataOrErrorMessage, Throwable error) {
                Log.i(TAG, "网络异常");
                friendShoppingListener.getFriendShoppingListFailure("网络异常");
            }
        });
    }
}
