/*
 * Shows the order agreement page for one commodity inside a WebView. onCreate reads the "id"
 * extra, configures the WebView and its link handling, and then loads a page whose query string
 * carries that id. Links tapped inside the page load in the same WebView, except mailto, geo and
 * tel links, which are handed to another app through an ACTION_VIEW intent. The page is requested
 * only when both network checks pass; otherwise nothing is loaded.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.NetWorkUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

public class CommodityAgrreementActivity extends BaseActivity {

    private WebView wv;
    /**
     * Copied from the launching intent's "id" extra and appended as-is to the page URL's query
     * string.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regiat_agreen_layout);
        setTitle("商品订购协议");
        wv = (WebView) findViewById(R.id.wv);
        id = getIntent().getExtras().getString("id");
        // Order matters: settings and the WebViewClient are installed before initweb loads the
        // URL, so the first page and every link in it follow them.
        initwebview();
        initweb();
    }

    private void initwebview() {
        WebSettings setting = wv.getSettings();
        setting.setBuiltInZoomControls(false);
        setting.setSupportZoom(false);
        setting.setDisplayZoomControls(false);
        setting.setJavaScriptEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);// 开启缓存
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSaveFormData(true);
        setting.setGeolocationEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(true);
        wv.requestFocus();
        wv.setWebViewClient(new WebViewClient() {
            // 点击新的链接以当前WebView打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // These schemes cannot be shown by a WebView. If no installed app handles one, the
                // exception is only logged and the current page stays shown.
                if (url.startsWith("mailto:") || url.startsWith("geo:")
                        || url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.d("No app to open " + url);
                    }
                } else {
                    view.loadUrl(url);
                }
                // Both branches return true, telling the WebView the app has handled the URL so it
                // does not also load it itself.
                return true;
            }
        });
    }

    private void initweb() {
        // Both checks must pass. With no connection no load is attempted, and the WebView keeps
        // whatever it showed before.
        if (NetWorkUtils.isNetworkConnected(this) && NetWorkUtils.isNetWorkAvailable(this)) {
            // Only logs the stored user id; the id is not part of the URL built below.
            LogUtil.d(SharePreferenceUtils.getAccessUserID());
            String url = "https://www.shop-portal.example:48888/wisdom/orderagreement.html?id=" + id;
            wv.loadUrl(url);
        }
    }
}
