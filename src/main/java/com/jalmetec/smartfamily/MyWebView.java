/*
 * A WebView subclass with only the code and XML-inflation constructors, each passing its arguments
 * straight to WebView.
 */
package com.jalmetec.smartfamily;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 应用内网页用的WebView
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
