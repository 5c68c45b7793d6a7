/*
 * Requests the video unit list for a community and hands the parsed entries to an
 * ICloudGetOpticalimageListListener. getList checks its string inputs and the logged-in user,
 * posts them as one JSON "params" field with the session id in a header, then turns each
 * "busObject" element into a CloudMagerBean with the inherited Gson. Missing input, a false
 * "success" flag, malformed JSON, network errors and cancellation all end in
 * onOpticalimageListError.
 */
package com.jalmetec.smartfamily.ilistener.home;

import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ilistener.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 获取视像门禁列表接口Model
 */
public class CloudGetOpticalimageListModel extends BaseModel {

	/**
	 * Receives every result; it must not be null, since it is called without a check.
	 */
	private ICloudGetOpticalimageListListener listener;

	public CloudGetOpticalimageListModel(ICloudGetOpticalimageListListener listener) {
		super();
		this.listener = listener;
	}

	public void getList(String communityId, String companyCode, int areaId, String appBindId){
		String appuserid = LoginUserManager.getInstance().getUsername();
		// areaId is an int and is not checked; the three strings and the stored user name must be
		// non-empty, otherwise the listener gets "数据错误!" and no request is sent.
		if (!TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(companyCode) && !TextUtils.isEmpty(appBindId) && !TextUtils.isEmpty(appuserid)){
			RequestParams params = new RequestParams("https://manager.community-platform.example/community.manage-app/communityClient/app/unitVideoListExt");
			String sid = LoginUserManager.getInstance().getSid();
			params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
			params.addHeader("sid", sid);
			JSONObject jsonObject = new JSONObject();
			try {
				// communityId and appBindId are sent as numbers; a non-numeric value throws
				// NumberFormatException, which the JSONException catch below does not handle, so
				// it leaves getList.
				jsonObject.put("communityId",Integer.parseInt(communityId));
				jsonObject.put("companyCode", companyCode);
				jsonObject.put("areaId", areaId);
				jsonObject.put("appBindId", Integer.parseInt(appBindId));
				jsonObject.put("appuserid", appuserid);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The whole JSON goes as a single form field named "params", not as the raw request
			// body.
			params.addBodyParameter("params",jsonObject.toString());
			LogUtil.i("jsonObject===" + jsonObject.toString());
			x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					LogUtil.i("视像列表:" + result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						// Only a true "success" flag leads to parsing; a false one reports
						// "获取失败!".
						if (jsonObject.getBoolean("success")) {
							List<CloudMagerBean> mList = new ArrayList<CloudMagerBean>();
							String listt = jsonObject.getString("busObject");
							JSONArray jsonArray = new JSONArray(listt);
							for (int k = 0; k < jsonArray.length(); k++) {
								// Each element is rebuilt as a JSONObject, so a non-object element
								// throws JSONException and the whole list is reported as "数据错误!".
								JSONObject jsonObject1 = new JSONObject(jsonArray.getString(k));
								CloudMagerBean managerBean = gson.fromJson(jsonObject1.toString(),CloudMagerBean.class);
								mList.add(managerBean);
							}
							listener.onOpticalimageListSuccess(mList);
						} else {
							listener.onOpticalimageListError("获取失败!");
						}
					}catch (JSONException e){
						listener.onOpticalimageListError("数据错误!");
						LogUtil.i("数据错误==" + e.getMessage());
						e.printStackTrace();
					}
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					LogUtil.i("视像列表:===onError==" +ex.getMessage() + "==isOnCallback=="+isOnCallback);
					// Network errors and cancellation report the same message as a false success
					// flag, so the caller cannot tell them apart.
					listener.onOpticalimageListError("获取失败!");
				}

				@Override
				public void onCancelled(CancelledException cex) {
					LogUtil.i("视像列表:===onCancelled==" +cex.getMessage());
					listener.onOpticalimageListError("获取失败!");
				}

				@Override
				public void onFinished() {

				}
			});
		}else{
			listener.onOpticalimageListError("数据错误!");
		}
	}
}
