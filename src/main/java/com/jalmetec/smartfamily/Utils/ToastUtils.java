/*
 * Shows a toast with the given text for the system's short or long duration; it must be called on
 * a thread with a Looper, normally the UI thread.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类（Toasts 是它的另一个名字）
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
