/*
 * Shows the detail page of one recommendation in a web view and reports the visit as an analytics
 * event. onCreate reads the id from the intent and loads a page address built from that id and the
 * stored user id. It then configures the web view and posts the event with type "0", the id as a
 * string, and the user and community ids. The report's result is only logged and a failure is
 * ignored, so the page shows either way.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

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
import com.jalmetec.smartfamily.Utils.TCHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 为您推荐--->更多推荐详情
 */
public class MoreRecommendContentActivity extends BaseActivity {

    private static final String TAG = "sjc--------";
    @BindView(R.id.mwb_webview)
    MyWebView myWebView;
    /**
     * Recommendation id from the intent; 0 when the extra is absent.
     */
    private  int id;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_recommend_content);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        setTitle("内容详情");
        // The query carries the id and the user id; id 42 adds "id=42" followed by the userId
        // parameter.
        String url ="https://www.service.example:48888/wisdom/ShowRecommend.html?id="+id+"&userId="+ SharePreferenceUtils.getAccessUserID();
        myWebView.loadUrl(url);
        initWebView();
        actionAnalysis();
        Log.i(TAG, "url=="+url);
    }

    /**
     * 行为分析：上报点击为你推荐事件（eventType 0）
     */
    public void actionAnalysis() {
        JSONObject json = new JSONObject();
        try {
            // Both eventType and relationId are sent as strings; id 42 becomes "42".
            json.put("eventType","0");
            json.put("relationId",id+"");
            json.put("userId", SharePreferenceUtils.getAccessUserID());
            json.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this,"https://www.service.example:48081/h5Server/v1/User/insertUserReportData",json.toString(),new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // getString throws when returnCode is missing; the catch only prints the stack
                    // trace.
                    String resultCode = jsonObject.getString("returnCode");
                    if (resultCode.equals("OK")){
                        Log.i(TAG, "为你推荐行为分析成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
            }
        });
    }

    private void initWebView() {
        WebSettings webSettings = myWebView.getSettings();
        // 不支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // 不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // 使能WebView支持JavaScript
        // WebView 默认禁用js
        webSettings.setJavaScriptEnabled(true);
        // 设置自适应大小的显示
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 使页面自适应屏幕大小，对有的网站可能会影响布局
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 保存表单数据
        webSettings.setSaveFormData(true);
        // 地图定位参数设置
        webSettings.setGeolocationEnabled(true);
        // 是否使用本地预存储
        webSettings.setDomStorageEnabled(true);
        // 支持文件
        webSettings.setAllowFileAccess(true);

        // Focus goes to the web view so it can take input.
        myWebView.requestFocus();
        // setWebChromeClient对象
        myWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Delegates to the default handling of JavaScript alerts.
                return super.onJsAlert(view, url, message, result);
            }
        });
        // 重写WebViewClient类的方法让页面链接不用从默认浏览器打开
        myWebView.setWebViewClient(new WebViewClient() {

            /**
             * 拦截跳转地址
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same web view; returning true tells WebView the app has
                // handled the navigation.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
