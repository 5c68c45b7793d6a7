/*
 * Shows a neighbourhood circle's posts in a WebView and lets members open PublishTalkActivity from
 * the title bar's right icon. The page URL carries the stored user id and the circle's relation id
 * from the intent's bean. When PublishTalkActivity finishes with result code 1 after a successful
 * post, onActivityResult reloads the page.
 */
package com.jalmetec.smartfamily.ui.activity.neighhouse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.NeighborListItemBean;

public class TalkContentActivity extends BaseActivity {

    @BindView(R.id.talkcontent_myWebView)
    MyWebView myWebView;
    private static final String TAG = "sjc--------";
    private NeighborListItemBean neighborListItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_content);
        ButterKnife.bind(this);
        neighborListItemBean = (NeighborListItemBean) getIntent().getSerializableExtra("neighborListItemBean");
        // Falls back to an empty bean so the title, URL and right-button checks still have an
        // object to read.
        if (neighborListItemBean == null)
            neighborListItemBean = new NeighborListItemBean();
        setTitle(neighborListItemBean.getName());
        // Shows the right icon with the add image; rightBtnClick below decides what a tap on it
        // does.
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_tianjia);
        // The user and circle ids in the query select whose view of which circle the page shows.
        String url = "https://community.example:48888/wisdom/ShowNeighbourhood.html?userid=" + SharePreferenceUtils.getAccessUserID() + "&coterierelationid=" + neighborListItemBean.getCoteRierelationId();

        Log.i(TAG, "onCreate: url---" + url);
        myWebView.loadUrl(url);
        initWebView();
    }

    @Override
    protected void rightBtnClick() {
        int isMyCoterie;
        // Maps the string flag to an int. "0" means not followed and gets a prompt, "1" opens the
        // publish screen, and any other value does nothing.
        switch (neighborListItemBean.getIsMyCoterie()) {
            case "0":
                isMyCoterie = 0;
                break;
            case "1":
                isMyCoterie = 1;
                break;
            default:
                isMyCoterie = -1;
                break;
        }
        switch (isMyCoterie) {
            case 0:
                Toast.makeText(TalkContentActivity.this, "请先关注该话题!", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Intent intentpublishtalk = new Intent(TalkContentActivity.this, PublishTalkActivity.class)
                        .putExtra("neighborListItemBean", neighborListItemBean);
                // Started for a result so that a successful post (result code 1) can trigger a
                // reload.
                startActivityForResult(intentpublishtalk, 0);
                break;
        }

    }

    private void initWebView() {
        WebSettings webSettings = myWebView.getSettings();
        //不显示webview缩放按钮
        webSettings.setBuiltInZoomControls(false);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 设置Web视图
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Pages always load from the network, so the reload after posting fetches the new post.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        myWebView.requestFocus();
        // 设置Web视图
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Follows links inside this WebView; returning true stops the system from handing
                // the URL to another app.
                view.loadUrl(url);
                // 链接在当前WebView中打开
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and leaves the activity only when there is
        // none.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1, set by PublishTalkActivity after an OK reply, refreshes the page.
        if (resultCode == 1) {
            myWebView.reload();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
