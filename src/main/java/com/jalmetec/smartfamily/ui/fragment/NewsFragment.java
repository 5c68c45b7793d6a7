/*
 * Shows a news page in a WebView whose address comes from the server. initview inflates the layout
 * and sets up the WebView with JavaScript, zooming, a wide viewport and a single-column layout.
 * initdata then posts an empty JSON object and, on success, loads the string found under obj. A
 * failed request only logs, leaving the WebView blank.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends BaseFragment {

    WebView newsWebView;
    private String url;
    private Context context;

    private static final String TAG = "sjc-------";


    @Override
    protected View initview() {
        View view = View.inflate(getMyContext(), R.layout.fragment_news, null);
        newsWebView = (WebView) view.findViewById(R.id.newsWebView);

        // Returning false keeps every link tapped in the page inside this WebView instead of
        // handing it to another app.
        newsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        newsWebView.getSettings().setJavaScriptEnabled(true);//支持js
        newsWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口

        newsWebView.getSettings().setAppCacheEnabled(false);//不使用应用缓存
        // LOAD_DEFAULT uses a cached copy only while it is still valid, and goes to the network
        // otherwise.
        newsWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//按缓存有效期使用缓存

        newsWebView.getSettings().setSupportZoom(true);//设置是否支持缩放
        newsWebView.getSettings().setUseWideViewPort(true);//支持viewport

        newsWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局

        newsWebView.getSettings().setDisplayZoomControls(true);
        newsWebView.getSettings().setDefaultFontSize(12);

        return view;
    }

    @Override
    protected void initdata() {
        requestURL();
    }


    //请求新闻页面地址
    private void requestURL() {

        String urlString = "https://api.service.example:48081/h5Server/v1/infomation/getInfo";
        JSONObject jsonObject = new JSONObject();
        // Reset before each request so an address from an earlier call is not kept if this one
        // yields nothing.
        url = null;

        TCHttpUtil.httpPostJsonString(getMyContext(), urlString, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] arrayOfByte) {
                try {
                    JSONObject result = new JSONObject(new String(arrayOfByte));
                    Log.i("TAG", "result==" + result.toString());

                    // getString throws JSONException when obj is absent, so a reply without an
                    // address ends in the catch and nothing is loaded. A present value is loaded
                    // exactly as given.
                    url = result.getString("obj");
                    if (url != null) {
                        newsWebView.loadUrl(url);
                    }
                    Log.i("pppp", url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] arrayOfByte, Throwable error) {
                Log.i("TAG", "文化娱乐分析失败");
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }

}
