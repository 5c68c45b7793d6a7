/*
 * Shows a vote as a web page in the app's MyWebView instead of native rows. onCreate sets up the
 * view and then builds the page address from one of two sources. When the "isMainactivity" extra
 * is true, it uses a page path from the intent. Otherwise it uses the ids of a serialized activity
 * bean. In both cases the stored user and community ids are appended as query parameters.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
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
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;

public class VoteActivity2 extends BaseActivity {

    @BindView(R.id.mwv_vote_webView)
    MyWebView myWebView;

    /*首页资源版的参数*/
    private String url;
    private String userid;
    private String communityid;
    private String id;
    private Boolean isMainactivity;
    private CommunityactivitiesListBean communityactivitiesListBean;
    private String relationid=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_vote2);
        ButterKnife.bind(this);
        setTitle("投票");
        /*初始化webView*/
        ininteWebView();
        Intent intent = getIntent();

        // Defaults to false, so without the extra the bean path is taken and the
        // "communityActivitiesListBean" extra must be present.
        isMainactivity = getIntent().getBooleanExtra("isMainactivity", false);
        String URL = null;
        if (isMainactivity) {
            /*首页投票*/
            url = getIntent().getStringExtra("url");
            userid = getIntent().getStringExtra("userid");
            communityid = getIntent().getStringExtra("communityid");
            // The "url" extra must already contain a query string, since parameters are appended
            // with "&". The userid and communityid read from the intent are kept in fields, but
            // the address uses the values from SharePreferenceUtils.
            URL = "https://app.example:48888/wisdom/" + url + "&userid=" + SharePreferenceUtils.getAccessUserID() + "&communityid="
                    + SharePreferenceUtils.getCommunityId();
        } else {
            /*活动详情vote*/
            communityactivitiesListBean = (CommunityactivitiesListBean) intent.getSerializableExtra("communityactivitiesListBean");
            // Passes the bean id as eventid and its relation id as activitid, together with the
            // stored community and user ids.
            URL = "https://app.example:48888/wisdom/EventVote.html" + "?eventid=" + communityactivitiesListBean.getId() + "&activitid="
                    + communityactivitiesListBean.getCommunityActivitiesRelationId() + "&communityid=" + SharePreferenceUtils.getCommunityId()
                    + "&userid=" + SharePreferenceUtils.getAccessUserID();
        }


        Log.i("sjc----------", "URL: " + URL);
        myWebView.loadUrl(URL);
    }

    /**
     * Configures the view once before any load. Zoom is off, JavaScript and DOM storage are on,
     * the cache is bypassed, and the page is fitted to the screen width.
     */
    private void ininteWebView() {
        WebSettings webSettings = myWebView.getSettings();

        webSettings.setBuiltInZoomControls(false);//设置是否应使用其内置的缩放机制
        webSettings.setSupportZoom(false);//是否支持缩放
        webSettings.setDisplayZoomControls(false);//是否显示缩放按钮，默认是true

        webSettings.setJavaScriptEnabled(true);// 启用JavaScript

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 此方法用于设置缓存的模式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        myWebView.requestFocus();
        myWebView.setWebChromeClient(new WebChromeClient() {
            // Alerts get the default WebChromeClient handling.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same view and reported as handled, so navigation
                // never leaves the app.
                view.loadUrl(url);

                return true;
            }
        });
    }

}
