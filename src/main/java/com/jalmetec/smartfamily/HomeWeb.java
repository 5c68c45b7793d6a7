/*
 * Shows an advert page in a MyWebView, choosing its address and web settings from the intent
 * extras "id" and "flag". With flag true it builds an internal advert URL from id, the stored user
 * id and the community id, and loads it with JavaScript, DOM storage and file access on. With flag
 * false it turns those settings off and loads id itself as the address. Every link the page
 * follows loads inside the same web view.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

public class HomeWeb extends BaseActivity {
	private String url;
	private MyWebView webView;
	private String communityId, emUserId;

	private String id;
	private String TAG="tg-----";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeweb);
		setTitle("广告详情");
		communityId = SharePreferenceUtils.getCommunityId();
		emUserId = SharePreferenceUtils.getEmUserId();
		webView = (MyWebView) findViewById(R.id.webView);
		Intent intent = getIntent();
		// getExtras is dereferenced without a check, so callers must always pass extras holding
		// "id" (and optionally "flag").
		Bundle bundle = intent.getExtras();
		String id = bundle.getString("id");
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
				view.loadUrl(newUrl);
				return true;
			}
		});
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(false);//禁用缩放
		settings.setSupportZoom(false);
		settings.setDisplayZoomControls(false);//隐藏缩放控件
		settings.setJavaScriptEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局

		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

		settings.setSaveFormData(true);

		settings.setGeolocationEnabled(true);

		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);
		webView.requestFocus();


		// getBoolean returns false when "flag" is missing, so an intent without it takes the
		// external branch.
		boolean flag = bundle.getBoolean("flag");
		Log.i(TAG,"flag===="+flag);
		if (flag) {
			// For id "12" this yields ShowInternalAdv.html?adid=12&userid=<stored
			// user>&communityid=<stored community>; the values are concatenated without URL
			// encoding.
			url ="https://www.appserver.example:48888/wisdom/ShowInternalAdv.html?adid=" +
					id + "&userid="+SharePreferenceUtils.getAccessUserID()+"&communityid="+SharePreferenceUtils.getCommunityId();
			webView.loadUrl(url);
			Log.i(TAG,"url==="+url);
		} else {
			// The settings enabled above are switched back off before loading, since they would
			// otherwise stay on for the external page.
			settings.setBuiltInZoomControls(false);//禁用缩放
			settings.setSupportZoom(false);
			settings.setDisplayZoomControls(false);//隐藏缩放控件
			settings.setJavaScriptEnabled(false);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局

			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			settings.setUseWideViewPort(false);
			settings.setLoadWithOverviewMode(false);

			settings.setSaveFormData(false);

			settings.setGeolocationEnabled(false);

			settings.setDomStorageEnabled(false);
			settings.setAllowFileAccess(false);
			webView.requestFocus();
			// id is loaded directly as a full address; the ShowAdvert URL built here is only
			// written to the log.
			url = "https://www.appserver.example:48888/wisdom/ShowAdvert.html?guangaourl=" + id;
			webView.loadUrl(id);
			Log.i(TAG,""+id+"内部=="+url);
		}
	}
}
