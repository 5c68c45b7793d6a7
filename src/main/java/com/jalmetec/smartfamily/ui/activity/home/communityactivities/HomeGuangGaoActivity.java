/*
 * Shows a web page in a MyWebView under the title "报名", reading id, isMainactivity, userid,
 * communityid, relationid, starttime and endtim from the intent extras. initWebView sets the view
 * up before any load. A page is loaded only when isMainactivity is true, with id, userid,
 * communityid and relationid added as query parameters; otherwise the view stays blank.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.HomeAdvertisement;

import java.util.ArrayList;
import java.util.List;

public class HomeGuangGaoActivity extends BaseActivity  {
    private String TAG = "--ht";
    private int id;
    private List<HomeAdvertisement> dataList;
    private boolean isMainactivity = false;

    private String userid;
    private String communityid;
    private String relationid;
    private String endtim;
    private String starttime;
    private MyWebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_guanggao);
        setTitle("报名");
        dataList = new ArrayList<>();

        myWebView = (MyWebView) findViewById(R.id.myWebView);
        // A launch without extras makes this null, and the reads below would then throw.
        Bundle extras = getIntent().getExtras();
        // A missing int extra reads as 0, and a missing boolean as false, which skips the load.
        id = extras.getInt("id");
        isMainactivity = extras.getBoolean("isMainactivity");
        userid = extras.getString("userid");
        communityid = extras.getString("communityid");
        relationid = extras.getString("relationid");
        starttime = extras.getString("starttime");
        endtim = extras.getString("endtim");
        // Settings and clients are set before loadUrl so the first page already uses them.
        initWebView();
        String url;

        if (isMainactivity) {
             // Values are joined as they are, so a missing string extra appears in the query as
             // the text "null".
             url = "https://www.community-app.example:48888/wisdom/EventVote.html" + "?id=" + id + "&userid=" + userid + "&communityid=" + communityid + "&relationid=" + relationid;
            myWebView.loadUrl(url);
        }

    }

    private void initWebView() {
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);// 不显示缩放按钮
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setDisplayZoomControls(false);// 不显示缩放控件
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 自动调解屏幕大小
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        // Together with setLoadWithOverviewMode, this fits the page to the screen width.
        webSettings.setUseWideViewPort(true);// 图片自适应
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);// 启用地理定位

        webSettings.setDomStorageEnabled(true);// 开启Html5的localStorage

        webSettings.setAllowFileAccess(true);// 允许浏览器访问文件

        myWebView.requestFocus();
        myWebView.setWebChromeClient(new WebChromeClient() {
            // JavaScript alerts get the default handling.
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
        myWebView.setWebViewClient(new WebViewClient() {
            // Every navigation is loaded in this same WebView, so links stay inside the screen
            // instead of opening another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

}
