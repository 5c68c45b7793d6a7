/*
 * Loads a hospital booking page inside the app's own WebView and then sends one usage event to the
 * server. The WebView is set up with JavaScript, DOM storage, geolocation, form saving and file
 * access before the page loads. Its client keeps every link the user follows inside the same view.
 * actionAnalysis builds a JSON body from the user id and community id stored in
 * SharePreferenceUtils and posts it. The reply is only logged.
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import android.os.Bundle;
import android.util.Log;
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

public class MedicalCareWebActivity extends BaseActivity {

    @BindView(R.id.myWebView)
    MyWebView myWebView;
    private String subei ="http://sbwx.yzsbh.com/wechat/pages/user/login.html";
    private String yagda = "https://www.guahao.com/hospital/141135273808672000\n";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medicalcareweb);
        ButterKnife.bind(this);

        // The launching intent must carry extras, as MedicalCareActivity supplies with "pos";
        // without them getExtras() returns null and this line throws.
        getIntent().getExtras().getInt("pos");

        setTitle("扬大附属(西区)");
        // This finds the same view as the bound field, and all settings below are applied through
        // this local reference.
        MyWebView myWebView = (MyWebView) findViewById(R.id.myWebView);
        myWebView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport plus overview mode make a page render at its declared width and then scale
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        // 在当前WebView中打开链接
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing links to another app.
                view.loadUrl(url);
                return true;
            }
        });

        // The page loads only after all settings are applied, so JavaScript and DOM storage are
        // active from the first request.
        myWebView.loadUrl(yagda);

        actionAnalysis();
    }
    //行为分析上报
    private void actionAnalysis(){
        // The server receives the ids as values from SharePreferenceUtils and the two event fields
        // as strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType","3");
            jsonObject.put("relationId","0");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId",SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://server.example:48081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    Log.i("TAG", "result==" + result.toString());
                    // A missing returnCode throws JSONException, which is caught below; any value
                    // other than "OK" is silently ignored.
                    if (result.getString("returnCode").equals("OK")) {
                        Log.i("TAG", "智慧医疗分析成功");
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
}
