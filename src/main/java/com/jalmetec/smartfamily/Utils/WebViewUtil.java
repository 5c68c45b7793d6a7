/*
 * Installs a WebViewClient on a MyWebView whose only override handles TLS certificate errors by
 * cancelling the load.
 */
package com.jalmetec.smartfamily.Utils;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.MyWebView;

public class WebViewUtil {
    public static void setWebViewListener(final MyWebView myWebView) {
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On API 21+, mixed-content mode is set to compatibility on this view's settings
                // before the load is cancelled.
                if (Build.VERSION.SDK_INT >= 21) {
                    myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
    }
}
