/*
 * Forwards SDK log messages to Android's Log at debug or error level, under the caller's tag.
 */
package com.cynonex.weiju;

import android.util.Log;

/**
 * Log output of the SDK.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
