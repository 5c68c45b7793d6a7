/*
 * Shows a single notice as a web page. It reads the notice id and user id from the launching
 * intent's extras and configures the web view for JavaScript, DOM storage and fit-to-width layout.
 * It then loads the notice page with those two ids as query parameters.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class NoticeWebActivity extends BaseActivity {


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.noticeweb_activity);

        setTitle("公告详情");
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // Both values arrive as strings from NoticeActivity's bundle, where the notice id is
        // converted from the Ggao id.
        String noticeid=bundle.getString("noticeid");
        String userid=bundle.getString("userid");

        MyWebView webView = (MyWebView) this.findViewById(R.id.myWebView);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setBuiltInZoomControls(false); // 关闭内置缩放控件
        settings.setSupportZoom(false); // 不支持缩放
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存策略
        // A wide viewport with overview mode makes the page load zoomed out to the screen width,
        // while zoom itself stays disabled.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true); // 使用定位
        settings.setDomStorageEnabled(true);
        /* 开启文件读取 支持页面文件读取  */
        settings.setAllowFileAccess(true);
        //加载需要显示的网页
        webView.loadUrl("https://www.portal.example:48888/wisdom/ShowNotices.html?noticeid="+noticeid+"&userid="+userid);

        // Logs the same URL that was passed to loadUrl.
        Log.i("TAG","https://www.portal.example:48888/wisdom/ShowNotices.html?noticeid="+noticeid+"&userid="+userid);

    }
}
