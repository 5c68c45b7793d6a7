/*
 * Shows the detail page of one recommended item in a custom WebView. onCreate reads the "id"
 * extra, builds a page address that carries that id and the stored user id, and starts loading it.
 * initWebView then sets up the view, and links tapped on the page open in the same view rather
 * than in another app.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

import android.net.Uri;
import android.os.Bundle;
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

public class RecommendContentActivity extends BaseActivity {

    @BindView(R.id.myWebView)
    MyWebView myWebView;

    private String id;//上个页面传递过来的数据
    private static final String TAG = "sjc--------";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_content);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        setTitle("内容详情");
        // The id goes through Uri.encode so that characters such as "&" or a space cannot split
        // the query; the user id from SharePreferenceUtils is appended without encoding.
        String url = "https://www.app-server.example:48888/wisdom/ShowRecommend.html?id=" + Uri.encode(id) + "&userId=" + SharePreferenceUtils.getAccessUserID();
        myWebView.loadUrl(url);
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = myWebView.getSettings();
        // 禁止缩放
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);

        settings.setJavaScriptEnabled(true);
        // Narrow columns, the wide viewport and overview mode together let the page lay out at its
        // declared width and start zoomed out to fit the screen, while the zoom settings above
        // leave the user no way to zoom.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);

        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        myWebView.requestFocus();

        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                // Defers to the base client, so alerts get the default handling and return value.
                return super.onJsAlert(webView, url, message, result);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }
}
