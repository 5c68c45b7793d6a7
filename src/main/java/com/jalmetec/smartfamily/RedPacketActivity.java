/*
 * Shows a web page in a WebView that is built in code and placed inside the layout's linear
 * container. onCreate builds the page address from the intent extras, configures the view, keeps
 * in-page navigation inside it and loads the address. onDestroy detaches and destroys that same
 * view, so both methods share the webView field.
 */
package com.jalmetec.smartfamily;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.just.agentweb.AgentWeb;

public class RedPacketActivity extends BaseActivity {
    /**
     * Created in onCreate instead of being inflated from the layout, and set to null in onDestroy
     * so teardown runs only once.
     */
    private MyWebView webView;
    private LinearLayout linearLayout;
    private String TAG = "tg-----";
    private AgentWeb mAgentWeb=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_packet_web);
        setTitle("示例店铺");
        linearLayout= (LinearLayout) findViewById(R.id.ll_red_packet);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Built with the application context rather than the activity, then stretched to fill the
        // container.
        webView = new MyWebView(getApplicationContext());
        webView.setLayoutParams(params);
        linearLayout.addView(webView);

        Bundle b = getIntent().getExtras();
        String title_url= b.getString("titleUrl");
        String token = b.getString("token");
        String begintime = b.getString("begintime");
        String endtime = b.getString("endtime");
        String source =b.getString("source");
        String url="";
        // All four of titleUrl, token, begintime and endtime must be non-empty, while source is
        // not checked. For example, base B with token T, begintime S, endtime E and source X
        // becomes B?token=T&begintime=S&endtime=E&source=X.
        if(!TextUtils.isEmpty(title_url)&&!TextUtils.isEmpty(token)&&!TextUtils.isEmpty(begintime)&&!TextUtils.isEmpty(endtime)){
            url =title_url+"?token="+token+"&begintime="+begintime+"&endtime="+endtime+"&source="+source;
            // the full url carries the token, so only the base address is logged
            Log.i(TAG, "url===" + title_url);
        }else{
            // In this branch url keeps its empty value and only a toast is shown; the code below
            // still configures the view and calls loadUrl with that value.
            Toast.makeText(RedPacketActivity.this,"红包链接错误",Toast.LENGTH_SHORT).show();
        }
        // The chrome client only passes alerts on to the default handling.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // The link is loaded in this same view and true is returned, so in-page links stay here
        // instead of opening in another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // JavaScript and DOM storage are on for the page's scripts, zoom is off, caching is off so
        // each load fetches again, and the wide viewport with overview mode fits the page to the
        // screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        webView.requestFocus();
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy(), and the field is cleared so a
        // second call skips this block; super.onDestroy runs last.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
