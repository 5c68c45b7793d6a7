/*
 * Shows a web page in a MyWebView, taking the title and the address from the launching intent's
 * "title" and "url" extras. It falls back to a bundled offline page when the network checks fail
 * or no address is given. After the first load is requested, initWebView turns on JavaScript,
 * disables caching, enables DOM storage and installs clients that keep link navigation inside the
 * view; the back key steps through the view's history first. Each creation also posts a
 * usage-report JSON record to the server and only logs the outcome.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.jalmetec.smartfamily.Utils.NetWorkUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.WebViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TiannengContentActivity extends BaseActivity {

    private static final String TAG = "sjc-----------";
    /**
     * Assigned by ButterKnife.bind in onCreate; every use of it comes after that call.
     */
    @BindView(R.id.tianneng_myWebView)
    MyWebView myWebView;
    /**
     * Null when the activity is started without a "url" extra; TextUtils.isEmpty below then picks
     * the offline page.
     */
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianneng_content);
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        Log.i(TAG, "onCreate: url---" + url);

        // Runs before initWebView, so a WebViewClient or WebChromeClient set on the view here is
        // replaced by the ones set there.
        WebViewUtil.setWebViewListener(myWebView);

        // All three conditions must hold. For example, a launch without a "url" extra shows the
        // offline asset even when the device is online.
        if ((NetWorkUtils.isNetworkConnected(TiannengContentActivity.this)
                && NetWorkUtils.isNetWorkAvailable(TiannengContentActivity.this))
                && (!TextUtils.isEmpty(url))) {
            myWebView.loadUrl(url);
        } else {
            myWebView.loadUrl("file:///android_asset/offline.html");
        }
        // Called after loadUrl, so the settings and clients are applied once the first load has
        // already been requested.
        initWebView();

        // Posts a report on every onCreate, which includes the activity being recreated after a
        // configuration change.
        actionAnalysis();

    }

    /**
     * 配置WebView
     */

    private void initWebView() {
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);//设置是否可以缩放
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);//是否显示默认的缩放控件

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Each page is fetched from the network and never from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        /**WebView 获取焦点*/
        myWebView.requestFocus();

        // Both overrides only call super, so progress and JavaScript alerts get the default
        // WebView handling.
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }
        });
        /**
         * 在当前页面的webView进行页面跳转，
         * shouldOverrideUrlLoading返回值为false时，
         * WebView会将继续处理跳转链接，返回 true 时 WebView不会处理连接，也就不能在当前webView内跳转
         */
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this view, which
                // adds the page to the history that onKeyDown walks back through.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves to the previous page in the view; only when there is no earlier page does the
        // key go to the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {// 接管物理键盘返回
            myWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a report with fixed event type "4" and relation "0" plus the stored user and
     * community ids; a JSONException is only printed, so whatever fields were already set are
     * still sent.
     */
    private void actionAnalysis() {

        //创建json对象
        JSONObject inforJsonObj = new JSONObject();
        try {
            inforJsonObj.put("eventType", "4");
            inforJsonObj.put("relationId", "0");
            inforJsonObj.put("userId", SharePreferenceUtils.getAccessUserID());
            inforJsonObj.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = inforJsonObj.toString();
        // The response is only logged and never changes the screen.
        TCHttpUtil.httpPostJsonString(TiannengContentActivity.this, "https://www.community-portal.example:48081/h5Server/v1/User/insertUserReportData", params, new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    Log.i("TAG", "result==" + result.toString());
                    // getString throws JSONException when returnCode is missing, and the catch
                    // below prints it.
                    if (result.getString("returnCode").equals("OK")) {

                        Log.i("TAG", "智慧出行分析成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i("TAG", "智慧出行分析失败");
            }
        });
    }
}
