/*
 * Opens one of six fixed web pages in an embedded WebView, chosen by the "name" extra sent from
 * the grid activity, and shows load progress in a bar. onCreate binds the views and lets
 * JavaScript run. It keeps followed links inside the WebView, posts an analytics report, then
 * loads the page whose label matches. The back key steps back through the WebView's history before
 * it leaves the activity. These label strings must equal those in the sender's names array.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class CulturalEntertainmentWebActivity extends BaseActivity {
    @BindView(R.id.myWebView)
    WebView myWebView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    private String[] names = {"瘦西湖", "个园", "大明寺", "扬州讲坛", "博物馆", "旅游局"};

    /**
     * There is one page address per label; the if chain at the end of onCreate picks which one is
     * loaded.
     */
    private String xihu = "http://wap.shouxihu.net/wap/";
    private String geyuan = "http://www.zingke.com/GeGradenWeiXinObject/Shake/videoNavList.html";
    private String damingsi = "https://www.1foli.com/templeYx/index/608";
    private String jiangtan = "http://203.0.113.10:99/";
    private String bowuguan = "http://sm.atmuseum.cn/addon/WeiSite/WeiSite/index/token/gh_8f6c8da91768.html";
    private String luyouju = "http://lyj.yangzhou.gov.cn/index_lyj.shtml";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.culturalentertainmentweb);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // The comparisons below call equals on this value, so the extra must be present and hold
        // one of the six labels.
        String name = bundle.getString("name");
        setTitle(name);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The soft keyboard stays hidden at start, and the window resizes when it does appear, so
        // it does not cover page inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //让WebView支持JavaScript脚本交互
        myWebView.getSettings().setJavaScriptEnabled(true);
        //webView这个item刷新progressbar
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//显示进度条，和加载进度条
                // At 100 the bar is hidden. Any lower value shows it again if it was hidden and
                // sets its level, so following a link after a finished load brings the bar back.
                if (newProgress == 100) {//加载完毕 隐藏进度条
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {//加载中
                    if (View.INVISIBLE == mProgressBar.getVisibility()) {//判断进度条是否隐藏
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);//设置加载进度
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        //不让跳转到手机浏览器
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps navigation inside the
                // WebView, which adds each page to the history that onKeyDown steps back through.
                view.loadUrl(url);
                return true;
            }
        });

        // The report is posted each time this activity opens, before the page starts loading.
        actionAnalysis();

        // A label that matches none of these leaves the WebView blank.
        if (name.equals("瘦西湖")) {
            myWebView.loadUrl(xihu);
        } else if (name.equals("个园")) {
            myWebView.loadUrl(geyuan);
        } else if (name.equals("大明寺")) {
            myWebView.loadUrl(damingsi);
        } else if (name.equals("扬州讲坛")) {
            myWebView.loadUrl(jiangtan);
        } else if (name.equals("博物馆")) {
            myWebView.loadUrl(bowuguan);
        } else if (name.equals("旅游局")) {
            myWebView.loadUrl(luyouju);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //确定按下退出键 安卓机上是 KEYCODE_BACK
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {
            //后退
            myWebView.goBack();
            // Consuming the event keeps the activity open while history remains. Once canGoBack is
            // false, the default handling takes over and closes it.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Builds a JSON report with a fixed event type and relation id plus the stored user and
     * community ids, posts it, and only logs the outcome.
     */
    private void actionAnalysis() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "5");
            jsonObject.put("relationId", "0");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());

        } catch (JSONException e) {
            // If a put fails, the partly filled object is still posted.
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(CulturalEntertainmentWebActivity.this, "https://api.example:48081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.i("TAG", "result==" + jsonObject.toString());
                    // A body that is not JSON or has no returnCode ends in the catch below. Any
                    // code other than OK is ignored without a log.
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        Log.i("TAG", "文化娱乐分析成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // A failure is only logged; nothing is retried and the page load is not affected.
                Log.i("TAG", "文化娱乐分析失败");
            }
        });
    }
}
