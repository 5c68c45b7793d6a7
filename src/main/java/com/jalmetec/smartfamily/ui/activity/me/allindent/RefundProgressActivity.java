/*
 * Displays refund progress for one order by loading a remote HTML page into a MyWebView, with the
 * intent's "orderno" extra appended as the query value. onCreate binds the view, builds the URL
 * and starts the load, and only then calls initWebView, which applies the web settings and
 * installs the two clients. Navigations with the mailto, geo, tel or wtai schemes are handed to
 * another app through ACTION_VIEW. Every other URL is loaded back into the same web view.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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

/**
 * 退款进度页面
 */

public class RefundProgressActivity extends BaseActivity {
    private static final String TAG = "tmk-----------";
    @BindView(R.id.wb_refundprogress_myWebView)
    MyWebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_progress);
        ButterKnife.bind(this);
        setTitle("退款进度");
        // If the extra is absent, getStringExtra returns null and string concatenation appends the
        // text "null" to the URL.
        String orderno = getIntent().getStringExtra("orderno");
        String path = "https://www.orders.example:48888/wisdom/ApplyRefundSchedule.html?orderno=";
        String url = path + orderno;
        Log.i(TAG, "url--" + url);
        myWebView.loadUrl(url);

        // Runs after loadUrl, so the settings and clients are set only once the first load has
        // been requested.
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = myWebView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);

        settings.setJavaScriptEnabled(true); // 支持js


        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);    //自适应屏幕

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //不加载缓存
        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小

        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setGeolocationEnabled(true);// 启用地理定位
        settings.setDomStorageEnabled(true);// 缓存
        settings.setAllowFileAccess(true); // 允许访问文件
        myWebView.requestFocus();           //得到焦点

        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {

                // Delegates to the default handling without changing the alert.
                return super.onJsAlert(view, url, message, result);
            }

        });

        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 根据协议的参数，判断是否是所需要的url
                if (url.startsWith("mailto:") || url.startsWith("geo:")
                        || url.startsWith("tel:") || url.startsWith("wtai:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // ActivityNotFoundException is caught when no installed app handles the
                    // scheme, so the page stays open and only a warning is logged.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "no app for url--" + url, e);
                    }
                } else {
                    // 加载的url是H5自己的网址


                    view.loadUrl(url);
                }
                // Returning true tells the WebView not to load the URL itself, since both branches
                // have already handled it.
                return true;
            }
        });

    }
}
