/*
 * Opens one of a fixed set of web services, chosen by the "name" extra, in the imported
 * third-party WebView. onCreate sets up the view and attaches a progress-bar client, a navigation
 * client and a download listener. It then sends a usage report through actionAnalysis, maps the
 * name to an index, and maps the index to a start page. The back key walks back through page
 * history before it leaves the activity. Links with certain app schemes, and download links, go to
 * other apps through ACTION_VIEW intents.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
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
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ShanDongWebViewActivity extends BaseActivity {

    @BindView(R.id.myWebView)
    WebView myWebView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shan_dong_web_view);
        ButterKnife.bind(this);
        // Both the extras and the name must be present: getExtras() is used without a check, and a
        // null name would make the string switch below throw.
        String name = getIntent().getExtras().getString("name");
        setTitle(name);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The keyboard stays hidden at start, and the window resizes when a page field brings the
        // keyboard up, so the field is not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WebSettings webSetting = myWebView.getSettings();
        //允许网页执行js
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        //开启DOM storage
        webSetting.setDomStorageEnabled(true);
        //下载回调
        myWebView.setDownloadListener(new WebViewDownLoadListener());
        //给页面设置进度条
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress runs from 0 to 100. At 100 the bar is hidden. Below 100 the bar is
                // shown again if it was hidden and then set; for example, 40 during a new load
                // shows the bar at 40.
                if (i == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }
        });
        //页面跳转
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                try {
                    // This is a plain prefix test on the whole URL string. Only these schemes go
                    // to another app; http, https and any other scheme fall through to loadUrl
                    // below.
                    if (s.startsWith("weixin://") //微信
                            || s.startsWith("alipays://") //支付宝
                            || s.startsWith("mailto:") //邮箱
                            || s.startsWith("tel:")//电话
                            || s.startsWith("dianping://")//大众点评
                            || s.startsWith("ataawtianyi://")
                    ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转
                }

                //其余url在当前WebView中加载
                myWebView.loadUrl(s);
                return true;
            }
        });
        // The report is sent before the start page is chosen, so it goes out for every name,
        // including a name with no matching page.
        actionAnalysis();
        // -1 stands for an unknown name. It matches no case in the second switch, so no page loads
        // and the view stays blank.
        int flag = -1;
        switch (name) {
            case "智慧政务":
                flag = 0;
                break;
            case "智慧党建":
                flag = 1;
                break;
            case "办事预约":
                flag = 2;
                break;
            case "天府教育":
                flag = 3;
                break;
            case "数字博物馆":
                flag = 4;
                break;
            case "非遗传承":
                flag = 5;
                break;
            case "数字文化馆":
                flag = 6;
                break;
            case "数字图书馆":
                flag = 7;
                break;
            case "党报党刊":
                flag = 8;
                break;
            case "平安社区":
                flag = 9;
                break;
            case "健康养老":
                flag = 10;
                break;
            case "业务办理":
                flag = 11;
                break;
        }
        // Each index selects a fixed start address. Indexes 9 to 11 ("平安社区", "健康养老", "业务办理") are
        // not among the labels ShanDongActivity sends.
        switch (flag) {
            case 0://智慧政务
                myWebView.loadUrl("http://203.0.113.146:9006/#/Home");
                break;
            case 1://智慧党建
                myWebView.loadUrl("http://203.0.113.156:8019/party/");
                break;
            case 2://办事预约
                myWebView.loadUrl("http://203.0.113.146:9006/#/Order");
                break;
            case 3://天府教育
                myWebView.loadUrl("http://203.0.113.145/app/dayi/index.html#/CulturalEducation");
                break;
            case 4://数字博物馆
                myWebView.loadUrl("http://203.0.113.156:8019/museumMobile/page/index.html ");
                break;
            case 5://非遗传承
                myWebView.loadUrl("http://203.0.113.156:8019/heritageMobile/page/index.html");
                break;
            case 6://数字文化馆
                myWebView.loadUrl("http://203.0.113.156:8019/cultural");
                break;
            case 7://数字图书馆
                myWebView.loadUrl("http://203.0.113.156:8019/ebookLibrary_dayi/");
                break;
            case 8://党报党刊
                myWebView.loadUrl("http://203.0.113.156:8019/PartyNewspaper_mobile/");
                break;
            case 9://平安社区
                myWebView.loadUrl("http://203.0.113.148/snowProject/");
                break;
            case 10://健康养老
                myWebView.loadUrl("http://203.0.113.152:8008/#/Home");
                break;
            case 11://业务办理
                myWebView.loadUrl("http://wapjs.189.cn/tysh/pages/main/home.html");
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back consumes the key only when the view has history. On the first page it falls
        // through, and the activity handles the key in the usual way.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {  //表示按返回键
            myWebView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Logs each download and hands its URL to whatever app can browse it. The user agent and
     * content length go unused, and the WebView saves nothing itself.
     */
    private class WebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("download", "url" + url);
            Log.i("download", "contentDisposition" + contentDisposition);
            Log.i("download", "mimetype" + mimetype);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * Builds a JSON body with the fixed eventType "5" and relationId "0" plus the stored user and
     * community ids, then posts it. The result is only written to the log and has no effect on
     * page loading.
     */
    private void actionAnalysis() {
        JSONObject jsonObject_action = new JSONObject();
        try {
            jsonObject_action.put("eventType", "5");
            jsonObject_action.put("relationId", "0");
            jsonObject_action.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject_action.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this,
                "https://www.app-server.example:48081/h5Server/v1/User/insertUserReportData",
                jsonObject_action.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] response) {
                        try {
                            // The reply is decoded with the platform default charset. A reply that
                            // is not JSON or has no returnCode throws JSONException, which is only
                            // printed.
                            JSONObject result = new JSONObject(new String(response));
                            Log.i("TAG", "result==" + result.toString());
                            if (result.getString("returnCode").equals("OK")) {
                                Log.i("TAG", "文化娱乐分析成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        Log.i("TAG", "文化娱乐分析失败");
                    }
                });
    }
}
