/*
 * Shows the refund-process page in a WebView. onCreate loads a remote page when the device reports
 * a network that is both connected and available, and otherwise loads a bundled offline asset
 * page; the WebView settings are then applied. The back key first steps back through the WebView's
 * own history before it leaves the activity.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.NetWorkUtils;

/**
 * 退款流程说明
 */
public class RefundDetailActivity extends BaseActivity {

    @BindView(R.id.refunddetail_myWebView)
    MyWebView myWebView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        setTitle("退款流程说明");

        // Both checks must pass; if either reports no network, the bundled asset page is loaded
        // instead.
        if (NetWorkUtils.isNetworkConnected(this) && NetWorkUtils.isNetWorkAvailable(this)) {
            myWebView.loadUrl("https://www.server.example:48888/wisdom/refundment.html");
        } else {
            myWebView.loadUrl("file:///android_asset/offline.html");
        }

        initWebView();
    }

    private void initWebView() {
        WebSettings webSetting = myWebView.getSettings();
        webSetting.setBuiltInZoomControls(false); // 关闭内置缩放控件
        webSetting.setSupportZoom(false); // 不支持缩放
        webSetting.setDisplayZoomControls(false);//设置是否显示缩放按钮
        webSetting.setJavaScriptEnabled(true);  // 允许执行js代码
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 内容自适应
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
        webSetting.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSetting.setSaveFormData(true); // 保存表单数据
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        myWebView.requestFocus();

        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                // Passes the alert on to the default handling, so page alerts behave as they would
                // with a plain WebChromeClient.
                return super.onJsAlert(view, url, message, result);

            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key only while the WebView has history; on the first page
        // the key falls through to the activity's default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
