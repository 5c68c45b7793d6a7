/*
 * Shows the signed-in household's payment history in a web view. onCreate inflates the layout,
 * binds the web view and configures it through ininteWebView. Only then does it load a page whose
 * query carries the building id and the user's phone number, both read from SharePreferenceUtils.
 * The settings are applied before loadUrl so that JavaScript, DOM storage and no-cache mode
 * already govern the first load.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.os.Bundle;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

public class PayFeesHistoryActivity extends BaseActivity {
    private static final String TAG = PayFeesHistoryActivity.class.getSimpleName();
    @BindView(R.id.mwv_vote_webView)
    MyWebView myWebView;
    /**
     * 已缴费详情
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fees_history);
        // Binding has to follow setContentView, since myWebView is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("历史缴费");
        ininteWebView();
        String url = "https://www.smartcommunity.example:48888/wisdom/HistoricalBill.html?houseNum=" + SharePreferenceUtils.getbuildingId() + "&phoneNum=" + SharePreferenceUtils.getAccessUserPhone();
        Log.i(TAG, "URL: " + url);
        myWebView.loadUrl(url);
    }
    private void ininteWebView() {
        WebSettings mSettings = myWebView.getSettings();
        // 设置缩放控制
        mSettings.setBuiltInZoomControls(false);
        // 设置是否支持缩放
        mSettings.setSupportZoom(false);
        mSettings.setDisplayZoomControls(false);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //设置页面的布局适应屏幕大小
        // With LOAD_NO_CACHE every page comes from the network, so the bill list is never served
        // from a stored copy.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 缓存模式
        // 自适应屏幕
        mSettings.setUseWideViewPort(true);
        // Together with the wide viewport, overview mode starts the page zoomed out to fit the
        // screen width.
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setSaveFormData(true);
        mSettings.setGeolocationEnabled(true);
        mSettings.setDomStorageEnabled(true);
        mSettings.setAllowFileAccess(true);
        myWebView.requestFocus();
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // 网页弹出 JS alert 时调用
                return super.onJsAlert(view, url, message, result);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // webView加载页面跳转问题
                view.loadUrl(url);
                // Loading the URL in the same view and returning true keeps link navigation inside
                // this WebView instead of handing it to another app.
                return true;
            }
        });
    }
}
