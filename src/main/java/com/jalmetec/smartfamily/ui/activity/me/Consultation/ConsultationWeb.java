/*
 * Shows a consultation answer in a web view built in code: the window title comes from the "title"
 * extra, and the page is the question as a heading followed by the answer's HTML, passed through
 * HtmlFormat before loading.
 */
package com.jalmetec.smartfamily.ui.activity.me.Consultation;

import android.os.Bundle;
import android.text.Html;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.Utils.HtmlFormat;

/**
 * 在线咨询的解答：标题是 "title"，页面显示问题 "consultIssue" 和解答 "instructions"（富文本）
 */
public class ConsultationWeb extends BaseActivity {
    private MyWebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Assumes the launching intent carries extras, since getExtras returns null otherwise.
        setTitle(extras.getString("title"));
        myWebView = new MyWebView(this);
        setContentView(myWebView);
        String issue = extras.getString("consultIssue");
        // The question is escaped so it shows as literal text, while the answer goes in as markup;
        // a missing question gives an empty heading and missing instructions an empty body.
        String content = "<h3>" + Html.escapeHtml(issue == null ? "" : issue) + "</h3>" + extras.getString("instructions", "");
        myWebView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html; charset=UTF-8", null, null);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy so it releases its resources with the
        // activity.
        myWebView.destroy();
        super.onDestroy();
    }
}
