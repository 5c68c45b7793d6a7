/*
 * Converts dp to whole pixels as dp times display density plus 0.5, then truncated, so 10 dp at
 * density 2.75 gives 27.5 + 0.5 = 28. dp2px reads the system metrics, and dip2px reads the given
 * context's metrics.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 转 px（DenityUtil 是它的另一个名字）
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
