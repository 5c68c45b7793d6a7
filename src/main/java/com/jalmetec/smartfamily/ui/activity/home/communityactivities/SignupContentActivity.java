/*
 * Shows a community activity's sign-up page in a WebView, with a native sign-up button below it.
 * The activity's data comes either from separate intent extras, when isMainactivity is true, or
 * from a serialized CommunityactivitiesListBean. onCreate builds the page URL from those ids,
 * reports a view event, sets up the WebView and asks the server whether the user has already
 * signed up, disabling the button if so. The button checks the sign-up window against the current
 * time and opens SignupActivity for a result; a SIGNUP_RESULTCODE reply reloads the page and asks
 * the server again. isMainactivity, id and relationid are set once in onCreate and read later by
 * onClick and requestData.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupContentActivity extends BaseActivity {
	@BindView(R.id.mwv_signup_webView)
	MyWebView myWebView;
	@BindView(R.id.btn_signup)
	Button btnSignup;
	/**
	 * On the main-activity path this is a new empty bean; only the other path reads ids and times
	 * from it.
	 */
	private CommunityactivitiesListBean communityactivitiesListBean;
	public static final int SIGNUP_RESULTCODE = 1;
	private static final String TAG = "sjc----------";
	/**
	 * Chooses the data source for every later step; the default false means the bean extra is
	 * expected.
	 */
	private boolean isMainactivity = false;
	private String id;
	/**
	 * Set only on the main-activity path; onClick parses it as an int, while requestData sends it
	 * as a string.
	 */
	private String relationid = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup_content);
		ButterKnife.bind(this);
		setTitle("报名");
		isMainactivity = getIntent().getBooleanExtra("isMainactivity", false);	
		String url;
		if (isMainactivity){
			communityactivitiesListBean = new CommunityactivitiesListBean();
			id = getIntent().getStringExtra("id");
			relationid = getIntent().getStringExtra("relationid");
			String userid = getIntent().getStringExtra("userid");
			String communityid = getIntent().getStringExtra("communityid");
			url = "https://www.community-server.example:48888/wisdom/ShowSignUp.html?relationid=" + relationid +
					"&id=" + id + "&userid=" + userid + "&communityid=" + communityid;
			// The activity id, not relationid, is what actionAnalysis sends as relationId.
			actionAnalysis(id);
		}
		else {
			communityactivitiesListBean = (CommunityactivitiesListBean) getIntent().getSerializableExtra("communityactivitiesListBean");
			url = "https://www.community-server.example:48888/wisdom/ShowSignUp.html?relationid="+communityactivitiesListBean.getCommunityActivitiesRelationId()+
					"&id=" + communityactivitiesListBean.getId() + "&userid="+SharePreferenceUtils.getAccessUserID()+
					"&communityid="+SharePreferenceUtils.getCommunityId();
			// Appending "" turns the bean's id into the string actionAnalysis takes.
			actionAnalysis(communityactivitiesListBean.getId()+"");
		}
		Log.i(TAG, "onCreate: url---"+url);
		myWebView.loadUrl(url);
		initWebView();
		requestData();
	}
	//社区活动用户行为分析
	public void actionAnalysis(String relationId) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("eventType","1");
			jsonObject.put("relationId", relationId+"");
			jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
			jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
			Log.i(TAG, "--jsonObject==" + jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String activityanalysisurl = "https://www.community-server.example:48081/h5Server/v1/User/insertUserReportData";
		TCHttpUtil.httpPostJsonString(this, activityanalysisurl, jsonObject.toString(),
				new TCHttpUtil.TCHttpResponseHandler() {
					@Override
					public void onSuccess(int i, byte[] bytes) {
						try {
							JSONObject jsonResult = new JSONObject(new String(bytes));
							// getString throws when returnCode is absent; the exception is only
							// printed.
							if(jsonResult.getString("returnCode").equals("OK")) {
								Log.i(TAG, "社区活动分析成功");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int i, byte[] bytes, Throwable throwable) {
						Log.i(TAG, "社区活动分析失败");
					}
				});
	}
	private void initWebView() {
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDisplayZoomControls(false);
		// JavaScript and DOM storage are turned on for the hosted sign-up page.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSaveFormData(true);
		webSettings.setGeolocationEnabled(true);
		// 开启 DOM storage API 功能
		webSettings.setDomStorageEnabled(true);
		//允许访问文件
		webSettings.setAllowFileAccess(true);
		myWebView.requestFocus();
		
		// The alert override only passes on to the default handling.
		myWebView.setWebChromeClient(new WebChromeClient() {
			// 处理javascript中的alert
			@Override
			public boolean onJsAlert(WebView view, String url,
			                         String message, final JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});
		
		// Returning true after loadUrl keeps every link the page opens inside this WebView.
		myWebView.setWebViewClient(new WebViewClient() {
			// 页面内部链接在当前WebView中打开
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	@OnClick(R.id.btn_signup)
	public void onClick() {
		// Start and end times come from the source chosen by isMainactivity; if either is empty,
		// the click does nothing.
		String starttime,endtime;
		if(isMainactivity){
			starttime = getIntent().getStringExtra("starttime");
		}else {
			starttime =  communityactivitiesListBean.getBeginTime();
		}
		if(isMainactivity){
			endtime = getIntent().getStringExtra("endtime");
		}else {
			endtime = communityactivitiesListBean.getEndTime();
		}
		Log.i(TAG, "onClick: begintime"+starttime);
		Log.i(TAG, "onClick: endtime"+endtime);
		if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime)){
			return;
		}
		long begintime= 0,endtime1 = 0;
		try {
			if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime)) return;
			// If dateToStamp throws, any value not yet parsed stays 0; an end time of 0 makes the
			// check below report that sign-up has ended.
			begintime =Long.valueOf(Utils.dateToStamp(starttime.trim()));
			endtime1 =Long.valueOf(Utils.dateToStamp(endtime.trim()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long currentTimeMillis = System.currentTimeMillis();
		// Sign-up goes ahead only when begin <= now <= end, both compared directly with
		// System.currentTimeMillis. For example, begin 1000, end 5000 and now 3000 pass both
		// checks.
		if(begintime > currentTimeMillis) {
			Toast.makeText(this, "报名时间还未到!", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(endtime1 < currentTimeMillis) {
			Toast.makeText(this, "报名时间已结束!", Toast.LENGTH_SHORT).show();
			return;
		}

		int communityactivitiesrelationid = 0;
		if(isMainactivity){
			communityactivitiesrelationid = Integer.parseInt(relationid.trim());
		}else {
			communityactivitiesrelationid = communityactivitiesListBean.getCommunityActivitiesRelationId();
		}
		// Request code 0 is not checked later; onActivityResult looks only at the result code.
		startActivityForResult(new Intent(this, SignupActivity.class)
				.putExtra("communityactivitiesrelationid",communityactivitiesrelationid), 0);
	}
	/**
	 * Asks the server for this user's sign-up detail. It runs from onCreate and again after a
	 * successful sign-up, and when obj.singUp is 1 it switches the button to the grey signed-up
	 * state.
	 */
	private void requestData(){
		JSONObject jsonObjectSignupData = new JSONObject();
		try {
			if(isMainactivity) {
				jsonObjectSignupData.put("id", id);
			}else {
				jsonObjectSignupData.put("id", communityactivitiesListBean.getId());
			}
			jsonObjectSignupData.put("communityId", SharePreferenceUtils.getCommunityId());
			jsonObjectSignupData.put("userId", SharePreferenceUtils.getAccessUserID());
			// The main-activity path sends relationid as a string, while the bean path sends its
			// int relation id.
			jsonObjectSignupData.put("communityActivitiesRelationId", isMainactivity ? relationid : communityactivitiesListBean.getCommunityActivitiesRelationId());
			Log.i(TAG, "singupSubmit: jsonObjectSignupData--" + jsonObjectSignupData.toString()+"---"+isMainactivity);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String mycommunityactivitiesurl = "https://www.community-server.example:48081/h5Server/v1/CommunityActivities/expandSingUpDetail";
		TCHttpUtil.httpPostJsonString(this, mycommunityactivitiesurl, jsonObjectSignupData.toString(),
				new TCHttpUtil.TCHttpResponseHandler() {
					@Override
					public void onSuccess(int i, byte[] bytes) {
						try {
							JSONObject jsonResult = new JSONObject(new String(bytes));
							Log.i(TAG, "onSuccess: signup----" + jsonResult.toString());
							if (TextUtils.equals("OK", jsonResult.optString("returnCode"))) {
								JSONObject obj = jsonResult.optJSONObject("obj");
								boolean singUp = obj.getInt("singUp")==1;
								// Any singUp value other than 1 leaves the button unchanged;
								// nothing here turns a disabled button back on.
								if (singUp){
									btnSignup.setText("已报名");
									btnSignup.setBackgroundColor(getResources().getColor(R.color.color_a7a7a7));
									btnSignup.setTextColor(getResources().getColor(R.color.color_ccFFFFFF));
									// Making the button not clickable stops the bound click
									// listener from reaching onClick.
									btnSignup.setClickable(false);
								}
							} else {
								Toast.makeText(SignupContentActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int i, byte[] bytes, Throwable throwable) {
						Log.i(TAG, "onFailure: jsonObjectVoteData---"+throwable.getMessage());
						Toast.makeText(SignupContentActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
					}
				});
	}
	/**
	 * 报名成功回调
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Backing out of SignupActivity returns RESULT_CANCELED (0), so only a successful sign-up
		// (1) reloads the page and the button state.
		if (resultCode == SIGNUP_RESULTCODE){
			myWebView.reload();
			requestData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
