/*
 * Sends profile edits for the logged-in user and keeps the locally cached profile in step with
 * what the server returns. All three methods post to the same updateUserBaseInfo endpoint. Each
 * sends the user ID read from SharePreferenceUtils, where the login models store it, plus a from
 * value set per method: 1 for the photo, 2 for the nickname, 3 for the address. On an OK
 * returnCode each method caches what comes back, either in SharePreferenceUtils or in the user
 * info bean held by MyApp, and calls onUpdateUserInfoSuccess; other outcomes end in
 * onUpdateUserInfoError with a message.
 */
package com.jalmetec.smartfamily.model.me;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.me.IUpdateUserInfoListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserInfoModel extends BaseModel {


  /**
   * Receives the results of all three requests; each request ends in exactly one success or error
   * callback.
   */
  private IUpdateUserInfoListener listener;

  public UpdateUserInfoModel(IUpdateUserInfoListener updateuserinfo) {

    this.listener = updateuserinfo;
  }

  public void updateUserPhoto(final String imgpath) {

    JSONObject requestParams = new JSONObject();
    try {
      requestParams.put("imageSrc", imgpath);
      requestParams.put("from", 1);
      // Read when the request is built, so these updates assume a login has already stored the
      // user ID.
      requestParams.put("userID", SharePreferenceUtils.getAccessUserID());

    } catch (JSONException e) {
      e.printStackTrace();
    }
    TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.smarthome-service.example:48081/h5Server/v1/User/updateUserBaseInfo", requestParams.toString(), new TCHttpUtil.TCHttpResponseHandler() {
      @Override
      public void onSuccess(int statusCode, byte[] responseBody) {
        String json = new String(responseBody);

        LogUtil.d("updateUserPhoto=json==" + json);
        JSONObject jo = null;
        try {
          jo = new JSONObject(json);
          // getJSONObject and getString throw when obj or photo is missing, and the catch turns
          // that into the same upload-failed message.
          if (TextUtils.equals("OK", jo.getString("returnCode"))) {
            JSONObject obj = jo.getJSONObject("obj");
            String photo = obj.getString("photo");
            // Only the photo of the existing bean in MyApp changes here, whereas the address
            // update below replaces the whole bean.
            MyApp.getMycontext().getUserInfoBean().setPhoto(photo);
            listener.onUpdateUserInfoSuccess();
          } else {
            listener.onUpdateUserInfoError("上传失败,请重新选择照片!");
          }
        } catch (JSONException e) {
          listener.onUpdateUserInfoError("上传失败,请重新选择照片!!");
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        LogUtil.d("error==" + error.getMessage());
        listener.onUpdateUserInfoError("上传失败,请重新选择照片!!");
      }
    });
  }

  /**
   * 请求修改个人信息
   *
   * @param userName 用户名
   */
  public void updateUserNickname(final String userName) {

    JSONObject requestParams = new JSONObject();
    try {
      requestParams.put("userNickName", userName);
      requestParams.put("from", 2);
      requestParams.put("userID", SharePreferenceUtils.getAccessUserID());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.smarthome-service.example:48081/h5Server/v1/User/updateUserBaseInfo", requestParams.toString(), new TCHttpUtil.TCHttpResponseHandler() {
      @Override
      public void onSuccess(int statusCode, byte[] responseBody) {
        String json = new String(responseBody);
        LogUtil.d("updateUserNickname=json==" + json);
        JSONObject jo;
        try {
          jo = new JSONObject(json);
          String returnCode = jo.getString("returnCode");
          if (TextUtils.equals("OK", returnCode)) {
            // get throws when obj is absent. A present obj that is not an object, such as a JSON
            // null, still counts as success, just without caching a nickname.
            Object o = jo.get("obj");
            if (o instanceof JSONObject) {
              JSONObject obj = (JSONObject) o;
              String userNickName = obj.getString("userNickName");
              // The nickname is cached in preferences, not in the MyApp bean.
              SharePreferenceUtils.setUserNickName(userNickName);
            }
            listener.onUpdateUserInfoSuccess();
          } else {
            listener.onUpdateUserInfoError("数据加载错误!");
          }
        } catch (JSONException e) {
          listener.onUpdateUserInfoError("数据加载错误!");
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        LogUtil.d("error==" + error.getMessage());
        listener.onUpdateUserInfoError("网络连接失败!");
      }
    });

  }

  public void updateUserAddress(String communityId, String buildingId) {
    JSONObject requestParam = new JSONObject();
    try {
      requestParam.put("communityId", communityId);
      requestParam.put("buildingId", buildingId);
      requestParam.put("from", 3);
      requestParam.put("userID", SharePreferenceUtils.getAccessUserID());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.smarthome-service.example:48081/h5Server/v1/User/updateUserBaseInfo", requestParam.toString(), new TCHttpUtil.TCHttpResponseHandler() {
      @Override
      public void onSuccess(int i, byte[] responseBody) {
        Log.i("sjc----------", "updateUserAddress: responseData---" + new String(responseBody));
        JSONObject jsonobject = null;
        try {
          jsonobject = new JSONObject(new String(responseBody));
          if (TextUtils.equals("OK", jsonobject.getString("returnCode"))) {
            Object o = jsonobject.get("obj");
            // Here obj must be an object; anything else reports a failed change even though
            // returnCode was OK.
            if (o instanceof JSONObject) {
              JSONObject obj = (JSONObject) o;
              String communityId = obj.getString("communityId");
              String buildingId = obj.getString("buildingId");
              String communityName = obj.getString("communityName");
              String buildingName = obj.getString("buildingName");
              // The four ids and names go to preferences. The same obj is also parsed with a fresh
              // Gson into a new UserInfoBean that replaces the one in MyApp, so fields missing
              // from obj are not carried over from the old bean.
              SharePreferenceUtils.setCommunityId(communityId);
              SharePreferenceUtils.setbuildingId(buildingId);
              SharePreferenceUtils.setCommunityname(communityName);
              SharePreferenceUtils.setBuildingName(buildingName);
              UserInfoBean userInfoBean = new Gson().fromJson(obj.toString(), UserInfoBean.class);
              MyApp.getMycontext().setUserInfoBean(userInfoBean);
              listener.onUpdateUserInfoSuccess();
            } else {
              listener.onUpdateUserInfoError("修改失败!");
            }
          } else {
            listener.onUpdateUserInfoError("加载数据异常!");
          }
        } catch (JSONException e) {
          listener.onUpdateUserInfoError("加载数据异常!");
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int i, byte[] responseBody, Throwable error) {
        LogUtil.d("error==" + error.getMessage());
        // Network failures, whatever the status code, all give the same message.
        listener.onUpdateUserInfoError("网络连接失败!");
      }
    });

  }


}
