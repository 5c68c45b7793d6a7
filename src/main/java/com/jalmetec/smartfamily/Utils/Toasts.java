package com.jalmetec.smartfamily.Utils;

import android.content.Context;

/**
 * Same helper as ToastUtils under the name some screens use; showLong is inherited.
 */
public class Toasts extends ToastUtils {

    public static void showShort(Context context, String msg) {
        show(context, msg);
    }
}
