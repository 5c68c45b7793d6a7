/*
 * Logs to Android Log at info, debug or error level under one fixed tag; String.valueOf makes a
 * null message print as "null".
 */
package com.jalmetec.smartfamily.Utils;

import android.util.Log;

/**
 * 日志工具类，统一TAG
 */
public class LogUtil {
    private static final String TAG = "smartfamily";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
