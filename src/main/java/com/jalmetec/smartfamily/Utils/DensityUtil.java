package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion. dp2px uses the system's display density, for callers with no Context.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
