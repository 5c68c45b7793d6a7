/*
 * Shows a loading dialog in the loadingDialog style unless another theme is passed. The message is
 * kept from the constructor and only put into the layout's text view in onCreate, when the layout
 * exists.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 等待对话框：显示一条提示（为空时只显示加载图标）
 */
public class ProgressDialog extends Dialog {
    private String message;

    public ProgressDialog(Context context, String message) {
        this(context, R.style.loadingDialog, message);
    }

    public ProgressDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or findViewById finds no tv_progress_content and the next
        // line fails.
        setContentView(R.layout.dialog_loading);
        TextView content = (TextView) findViewById(R.id.tv_progress_content);
        // A null message shows as empty text instead of failing.
        content.setText(message == null ? "" : message);
    }
}
