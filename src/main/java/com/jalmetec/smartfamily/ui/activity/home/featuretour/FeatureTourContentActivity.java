/*
 * Opens a feature-tour detail page in a WebView and keeps link navigation inside it. onCreate
 * reads the item id from the Intent, builds the page URL from that id and the user id held in
 * SharePreferenceUtils, and starts loading it. initWebView then sets zoom, JavaScript, caching,
 * storage and the two clients. The WebViewClient sends mail, map, phone and wtai links to other
 * apps and loads every other link in the same view.
 */
package com.jalmetec.smartfamily.ui.activity.home.featuretour;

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
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

public class FeatureTourContentActivity extends BaseActivity {
    private static final String TAG ="sjc--------" ;
    @BindView(R.id.myWebView)
    MyWebView myWebView;
    private int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_content);
        ButterKnife.bind(this);
        // Falls back to 0 when the launching Intent carries no "id" extra.
        id = getIntent().getIntExtra("id", 0);
        setTitle("内容详情");
        String url="https://www.community-portal.example:48888/wisdom/ShowTourist.html?id="+id+"&userId="+ SharePreferenceUtils.getAccessUserID();
        Log.i(TAG, "onCreate: url---"+url);
        myWebView.loadUrl(url);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = myWebView.getSettings();
        //设置是否支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        //设置是否显示缩略控制按钮
        webSettings.setDisplayZoomControls(false);
        //设置是否可以执行js
        webSettings.setJavaScriptEnabled(true);
        //设置屏幕自适应matchWebView
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置是否开启缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport makes the page's viewport meta tag take effect, and overview mode starts
        // zoomed out so the content width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);//设置webView是否保存数据
        webSettings.setGeolocationEnabled(true);//设置是否开启定位
        webSettings.setDomStorageEnabled(true);//设置此缓存接口启用DOM storage API功能
        webSettings.setAllowFileAccess(true);//设置是否允许访问文件
        //请求焦点
        myWebView.requestFocus();
        myWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Passes straight to the default handling, so alerts behave as they would without
                // this override.
                return super.onJsAlert(view, url, message, result);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //做邮件，电话，位置的处理
                if(url.startsWith("mailto:") || url.startsWith("geo:") ||url.startsWith("tel:")
                        ||url.startsWith("wtai:")){
                    // ACTION_VIEW hands the link to whichever app handles its scheme; for a tel:
                    // link this opens the dialer with the number filled in rather than placing the
                    // call.
                    Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    try {
                        // If no installed app handles the scheme, the exception is logged and the
                        // link is dropped, leaving the current page on screen.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "shouldOverrideUrlLoading: no app for " + url, e);
                    }
                }else{
                    view.loadUrl(url);
                }
                // Returning true in both branches tells the WebView that this method dealt with
                // the URL, so it does not load the link a second time.
                return true;
            }
        });

    }
}
