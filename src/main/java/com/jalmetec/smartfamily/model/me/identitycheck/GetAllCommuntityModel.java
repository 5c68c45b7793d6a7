/*
 * Posts a community-name filter to the server and turns the reply into one flat list of community
 * beans, each tagged with the capital letter it was grouped under. The list goes to the listener
 * given at construction. A reply whose returnCode is not "OK", a reply that fails to parse, and a
 * network failure all reach that listener through onError with a fixed message.
 */
package com.jalmetec.smartfamily.model.me.identitycheck;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;
import com.jalmetec.smartfamily.ilistener.me.identitycheck.IGetAllCommunityListListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllCommuntityModel extends BaseModel {
    private IGetAllCommunityListListener listener;

    public GetAllCommuntityModel(IGetAllCommunityListListener listener) {
        this.listener = listener;
    }

    /**
     * 获取所有小区列表
     *
     */
    public void getAllCommunityList(String communityName) {
        JSONObject json = new JSONObject();
        try {
            // A failure here is only printed, so the request is still sent with whatever the
            // object holds.
            json.put("communityName", communityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.server.example:48081/h5Server/v1/User/getCommunitysByParam", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] dataOrErrorMessage) {
                String jsonStr = new String(dataOrErrorMessage);
                LogUtil.d("json==" + jsonStr);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // TextUtils.equals compares contents. A missing returnCode makes getString
                    // throw JSONException, which the catch below reports as onError.
                    if (TextUtils.equals("OK", jsonObject.getString("returnCode"))) {
                        List<ChooseCommunityListBean> communityListBeanList = new ArrayList<>();
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        // The reply's "obj" is keyed by letter, and the letters are walked from A
                        // to Z, so the output comes out grouped alphabetically. For example, obj
                        // {"B":[x],"A":[y]} yields [y tagged A, x tagged B]. Keys other than these
                        // 26 letters are never read.
                        String[] fristLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
                        for (int i = 0; i < fristLetters.length; i++) {
                            String letter = fristLetters[i];
                            // isNull is true both for an absent key and for a JSON null, so
                            // letters with no communities are skipped rather than throwing.
                            if (!obj.isNull(letter)) {
                                JSONArray list = obj.getJSONArray(letter);
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject obj2 = list.getJSONObject(j);
                                    // The gson instance is inherited from BaseModel. Each array
                                    // item is turned back into text and mapped onto the bean.
                                    ChooseCommunityListBean bean = gson.fromJson(obj2.toString(), ChooseCommunityListBean.class);
                                    // The letter comes from the group key, not from the item's own
                                    // JSON.
                                    bean.setFirstLetter(letter);
                                    communityListBeanList.add(bean);
                                }
                            }
                        }
                        // If no letter has entries, an empty list is still delivered as a success.
                        listener.onSuccess(communityListBeanList);

                    } else {
                        listener.onError("获取小区列表失败!");
                    }
                } catch (JSONException e) {
                    listener.onError("获取小区列表失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] dataOrErrorMessage, Throwable error) {
                LogUtil.d("error==" + error.getMessage());
                listener.onError("网络连接失败!");
            }
        });
    }
}
