/*
 * Shows the privacy policy and user agreement inside a WebView. onCreate configures the WebView
 * and its link handling first. initweb then loads the remote policy page when the device reports a
 * usable network, or a bundled offline page from the app's assets otherwise. Links opened from the
 * page stay inside the same WebView, except mail, map and phone links, which go to other apps.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.NetWorkUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;

//隐私政策
public class AgrreementActivity extends LoginBaseAdctivity {

	private WebView wv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regiat_agreen_layout);
		setTitlebar("隐私政策和用户协议");
		wv = (WebView) findViewById(R.id.wv);
		initwebview();

		initweb();
	}

	private void initwebview() {
		/* 获取并设置 WebView 设置 */
		WebSettings webSettings = wv.getSettings();

		/* 不支持缩放 */
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDisplayZoomControls(false);

		/* 支持 JavaScript */
		webSettings.setJavaScriptEnabled(true);

		/* 设置布局样式 */
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		/* 是否使用缓存 */
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		/* 支持自适应 */
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		/* 保存表单数据 */
		webSettings.setSaveFormData(true);

		/* 允许定位 */
		webSettings.setGeolocationEnabled(true);

		/* 启用 HTML5 的 domStorage */
		webSettings.setDomStorageEnabled(true);

		/* 支持文件访问 */
		webSettings.setAllowFileAccess(true);

		/* 请求焦点 */
		wv.requestFocus();

		/* 设置 WebViewClient, 用于拦截 */
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A WebView cannot render these schemes, so they are sent out as an ACTION_VIEW
				// intent, and if no app can handle one the error is only logged. Every branch
				// returns true, so this method handles each load itself, including calling loadUrl
				// for ordinary links.
				if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						LogUtil.d("No app to open " + url);
					}
				} else {
					view.loadUrl(url);
				}
				return true;
			}
		});

	}



	/* 加载页面 */
	private void initweb() {
		// Both checks must pass, and if either one fails the offline asset is shown instead.
		if (NetWorkUtils.isNetworkConnected(AgrreementActivity.this) && NetWorkUtils.isNetWorkAvailable(AgrreementActivity.this)) {
			LogUtil.d(SharePreferenceUtils.getAccessUserID());
			wv.loadUrl("https://www.app-host.example:48888/wisdom/Policy.html");
		} else {
			/* 载入本地离线页面 */
			wv.loadUrl("file:///android_asset/offline.html");
		}
	}
}
