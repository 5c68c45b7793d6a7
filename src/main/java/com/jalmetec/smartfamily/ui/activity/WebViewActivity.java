/*
 * Loads one page in a WebView with JavaScript and DOM storage on, and shows a progress bar while
 * it loads. Navigation to http and https stays inside the view, while links with other schemes
 * open through the system. Back steps through the page history before leaving the screen.
 */
package com.jalmetec.smartfamily.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 银行网页支付：打开 extras 里的 "url"，标题是 "name"。
 * 返回时以 RESULT_PAY 结束，发起页据此关闭支付弹窗。
 */
public class WebViewActivity extends BaseActivity {
    public static final int RESULT_PAY = 11;
    private WebView myWebView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Bundle extras = getIntent().getExtras();
        setTitle(extras.getString("name"));
        // Set before any page loads, so every way out of this screen, whether the back key, onBack
        // or the system, hands the caller RESULT_PAY whatever the payment outcome.
        setResult(RESULT_PAY);
        myWebView = (WebView) findViewById(R.id.myWebView);
        mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);
        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden once progress reaches 100; for example, 40 shows the bar filled to 40,
                // and 100 then hides it.
                mProgressBar.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Because true is returned below, the WebView never follows a link on its own. Web
                // links are loaded again here in the same view, and everything else goes to an
                // outside app.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    // 银行App、电话等链接交给系统
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        myWebView.loadUrl(extras.getString("url"));
    }

    @Override
    protected void onBack() {
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, so the WebView is released together with the screen.
        myWebView.destroy();
        super.onDestroy();
    }
}
