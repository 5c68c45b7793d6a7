/*
 * Copies the display's pixel width and height and its density from the activity's resources into
 * the static fields of Variable, where other code reads them.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

/**
 * 记录屏幕宽高和密度到 Variable，图片网格按它排列
 */
public class ScreenUtils {

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Variable.WIDTH = metrics.widthPixels;
        Variable.HEIGHT = metrics.heightPixels;
        Variable.DENSITY = metrics.density;
    }
}
